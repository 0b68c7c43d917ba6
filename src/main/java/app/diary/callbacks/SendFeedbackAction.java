/*
 * Zero-argument action bound to a settings fragment. It calls AppUtils.sendFeedbackEmail with one
 * fixed recipient, a fixed subject and an empty body, then returns Unit.
 */
package app.diary.callbacks;

import android.content.Context;

import app.ui.AppUtils;
import com.minenex.cattidiary.view.SettingFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendFeedbackAction extends Lambda implements Function0 {
    public final SettingFrag settingFrag;

    public SendFeedbackAction(SettingFrag settingFrag) {
        super(0);
        this.settingFrag = settingFrag;
    }

    @Override
    public Object invoke() {
        Context context = settingFrag.getContext();
        // A detached fragment has no context, so the call is skipped, but the action still returns
        // Unit.
        if (context != null) {
            AppUtils.sendFeedbackEmail(
                    context,
                    new String[]{"feedback@mail.example"},
                    "Feedback to Catti Diary 60",
                    ""
            );
        }
        return Unit.INSTANCE;
    }
}
