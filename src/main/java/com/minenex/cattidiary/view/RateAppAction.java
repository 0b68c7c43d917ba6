/*
 * Zero-argument callback for a diary read screen that stores the rated flag through PrefsManager
 * and hides the binding's rate-app layout. It matches FeedbackAction except that it starts no
 * email.
 */
package com.minenex.cattidiary.view;

import android.widget.RelativeLayout;

import kotlin.Unit;

import app.diary.view.DiaryReadBinding;

import kotlin.jvm.functions.Function0;

import prefs.PrefsManager;

import kotlin.jvm.internal.Lambda;

import app.ui.ViewClickUtils;

public final class RateAppAction extends Lambda implements Function0 {
    public final DiaryReadBinding binding;

    public RateAppAction(DiaryReadBinding diaryReadBinding) {
        super(0);
        // The binding is kept so that invoke() can reach rlRateApp whenever the callback later
        // runs.
        this.binding = diaryReadBinding;
    }


    @Override
    public Object invoke() {
        PrefsManager.setRated(true);
        RelativeLayout rlRateApp = this.binding.rlRateApp;
        ViewClickUtils.hide(rlRateApp);
        return Unit.INSTANCE;
    }
}
