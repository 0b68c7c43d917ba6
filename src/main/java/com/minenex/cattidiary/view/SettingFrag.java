package com.minenex.cattidiary.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.diary.callbacks.OpenPasscodeFromSetting;
import app.diary.callbacks.OpenPolicyAction;
import app.diary.callbacks.OpenStoreAction;
import app.diary.callbacks.OpenThemeAction;
import app.diary.callbacks.ReturnToSetting;
import app.diary.callbacks.SendFeedbackAction;
import app.diary.callbacks.TogglePasswordAction;
import app.diary.view.SettingsBinding;
import app.ui.ViewClickUtils;

import base.BaseFragment;
import kotlin.jvm.functions.Function3;
import prefs.PrefsManager;

/**
 * Settings screen: each row runs one action; the switch shows whether the passcode lock is on.
 */
public final class SettingFrag extends BaseFragment<SettingsBinding> {
    public static final int DEFAULT_VALUE = 0;

    public SettingFrag() {
        super((Function3<LayoutInflater, ViewGroup, Boolean, SettingsBinding>) SettingsBinding::inflate);
    }

    @Override
    public void setupViews() {
        SettingsBinding it = this.binding;
        ViewClickUtils.setDebouncedClick(it.headerView.btnBack, 0L, new ReturnToSetting(this), 1);
        // The switch toggles itself on a click; a plain listener runs the action on every click,
        // and the action sets the switch back to the stored state.
        it.passcodeSwitch.setOnClickListener(v -> new TogglePasswordAction(this).invoke());
        ViewClickUtils.setDebouncedClick(it.passcodeLayout, 0L, new TogglePasswordAction(this), 1);
        ViewClickUtils.setDebouncedClick(it.changePasscodeLayout, 0L, new OpenPasscodeFromSetting(this), 1);
        ViewClickUtils.setDebouncedClick(it.themeLayout, 0L, new OpenThemeAction(this), 1);
        ViewClickUtils.setDebouncedClick(it.rateLayout, 0L, new OpenStoreAction(this), 1);
        ViewClickUtils.setDebouncedClick(it.feedbackLayout, 0L, new SendFeedbackAction(this), 1);
        ViewClickUtils.setDebouncedClick(it.privacyLayout, 0L, new OpenPolicyAction(this), 1);
    }

    /** Also on coming back from the passcode screen, after the switch's saved state is restored. */
    @Override
    public void onResume() {
        super.onResume();
        updatePasswordView();
    }

    /** Shows on the switch whether the passcode lock is on. */
    public final void updatePasswordView() {
        this.binding.passcodeSwitch.setChecked(PrefsManager.isPasswordEnabled());
    }
}
