/*
 * Zero-argument callback that leaves the settings screen by navigating back, with settingFrag as
 * the current destination.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.SettingFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnToSetting extends Lambda implements Function0 {
    public ReturnToSetting(SettingFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final SettingFrag fragment;

    @Override
    public final Object invoke() {
        SettingFrag frag = this.fragment;
        int currentDestinationId = R.id.settingFrag;
        // Skipped when the fragment has no context, so a detached fragment never tries to
        // navigate.
        if (frag.getContext() != null) {
            frag.navigateBack(currentDestinationId);
        }

        return Unit.INSTANCE;
    }
}
