/*
 * Zero-argument callback that opens the passcode screen from the settings screen, using the
 * settingFrag-to-passCodeFrag action.
 */
package app.diary.callbacks;

import android.os.Bundle;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.SettingFrag;

import base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPasscodeFromSetting extends Lambda implements Function0 {
    public OpenPasscodeFromSetting(SettingFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final SettingFrag fragment;

    @Override
    public final Object invoke() {
        Bundle argument = new Bundle();
        // TYPE_PASSWORD is 1, matching OpenPasscodeFromMain, so both entry points request the same
        // passcode mode.
        argument.putInt("TYPE_PASSWORD", 1);
        BaseFragment baseFragment = this.fragment;
        baseFragment.navigateWithArgs(R.id.settingFrag, R.id.action_settingFrag_to_passCodeFrag, argument);

        return Unit.INSTANCE;
    }
}
