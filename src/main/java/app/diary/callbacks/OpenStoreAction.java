/*
 * Zero-argument action bound to a settings fragment. It hands the app's own package name to
 * AppUtils.openPlayStore, then returns Unit.
 */
package app.diary.callbacks;

import android.content.Context;

import app.ui.AppUtils;
import com.minenex.cattidiary.view.SettingFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenStoreAction extends Lambda implements Function0 {
    public final SettingFrag settingFrag;

    public OpenStoreAction(SettingFrag settingFrag) {
        super(0);
        this.settingFrag = settingFrag;
    }

    @Override
    public Object invoke() {
        Context context = settingFrag.getContext();
        // A detached fragment has no context, so the call is skipped. requireActivity is reached
        // only when a context exists.
        if (context != null) {
            AppUtils.openPlayStore(
                    context,
                    settingFrag.requireActivity().getPackageName()
            );
        }
        return Unit.INSTANCE;
    }
}
