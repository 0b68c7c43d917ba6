/*
 * Turns the pass code lock on or off from the settings screen, then refreshes the settings
 * fragment's password view. An enabled lock is switched off, and a disabled lock with a saved
 * password is switched on. When no password is saved, nothing is enabled; the fragment instead
 * navigates to the pass code destination with an argument bundle.
 */
package app.diary.callbacks;

import android.os.Bundle;

import prefs.PrefsManager;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.SettingFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TogglePasswordAction extends Lambda implements Function0 {
    public final SettingFrag settingFrag;

    public TogglePasswordAction(SettingFrag settingFrag) {
        super(0);
        this.settingFrag = settingFrag;
    }

    @Override
    public Object invoke() {
        Boolean toggled;
        if (!PrefsManager.isPasswordEnabled()) {
            String password = PrefsManager.getPassword();
            // no password set yet: open the pass code screen to create one
            if (password == null || StringsKt.isBlank(password)) {
                Bundle arguments = new Bundle();
                // The bundle carries a single int, 1, under the key TYPE_PASSWORD.
                arguments.putInt("TYPE_PASSWORD", 1);
                int defaultValue = SettingFrag.DEFAULT_VALUE;
                settingFrag.navigateWithArgs(R.id.settingFrag, R.id.action_settingFrag_to_passCodeFrag, arguments);
            } else {
                toggled = Boolean.TRUE;
                PrefsManager.setPasswordEnabled(toggled);
            }
        } else {
            toggled = Boolean.FALSE;
            PrefsManager.setPasswordEnabled(toggled);
        }
        int defaultValue = SettingFrag.DEFAULT_VALUE;
        // Runs on every branch, including right after the navigation call, so the view shows the
        // stored flag as it is now.
        settingFrag.updatePasswordView();
        return Unit.INSTANCE;
    }
}
