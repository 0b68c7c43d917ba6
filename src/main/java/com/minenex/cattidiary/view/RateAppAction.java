package com.minenex.cattidiary.view;

import android.widget.RelativeLayout;

import core.VoidValue;

import app.diary.view.DiaryReadBinding;

import functional.ZeroArgFunction;

import prefs.PrefsManager;

import runtime.LambdaBase;

import app.ui.ViewClickUtils;

/**
 * Rate button action. It marks the app as rated and hides the rate prompt without opening
 * anything.
 */
public final class RateAppAction extends LambdaBase implements ZeroArgFunction {
    public final DiaryReadBinding binding;

    public RateAppAction(DiaryReadBinding diaryReadBinding) {
        super(0);
        this.binding = diaryReadBinding;
    }


    @Override
    public Object invoke() {
        PrefsManager.setRated(true);
        RelativeLayout rlRateApp = this.binding.rlRateApp;
        ViewClickUtils.hide(rlRateApp);
        return VoidValue.INSTANCE;
    }
}
