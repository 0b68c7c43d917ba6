/*
 * Zero-argument callback tied to a diary read screen's binding and a Context. When run, it records
 * the rated flag through PrefsManager, hides the rate-app layout, and hands AppUtils a fixed
 * recipient, subject and empty body to start a feedback email.
 */
package com.minenex.cattidiary.view;

import android.content.Context;
import android.widget.RelativeLayout;

import kotlin.Unit;

import app.diary.view.DiaryReadBinding;

import kotlin.jvm.functions.Function0;

import prefs.PrefsManager;

import kotlin.jvm.internal.Lambda;

import app.ui.AppUtils;
import app.ui.ViewClickUtils;

public final class FeedbackAction extends Lambda implements Function0 {
    public final DiaryReadBinding binding;
    public final Context context;

    public FeedbackAction(DiaryReadBinding diaryReadBinding, Context context) {
        // The arity 0 passed to Lambda matches Function0.
        super(0);
        this.binding = diaryReadBinding;
        this.context = context;
    }


    @Override
    public Object invoke() {
        // The flag is stored and the layout hidden before the email step.
        PrefsManager.setRated(true);
        RelativeLayout rlRateApp = this.binding.rlRateApp;
        ViewClickUtils.hide(rlRateApp);
        Context ctx = this.context;
        AppUtils.sendFeedbackEmail(ctx, new String[]{"feedback@app.example"}, "Feedback to Kitti Diary", "");
        return Unit.INSTANCE;
    }
}
