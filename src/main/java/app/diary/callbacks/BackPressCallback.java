/*
 * Handles a back press for the pass code fragment, taking one argument it ignores and returning
 * Unit.
 */
package app.diary.callbacks;

import android.app.Activity;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.PassCodeFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackPressCallback extends Lambda implements Function1 {
    public final PassCodeFrag passCodeFrag;

    public BackPressCallback(PassCodeFrag passCodeFrag) {
        super(1);
        this.passCodeFrag = passCodeFrag;
    }

    @Override
    public Object invoke(Object o) {
        PassCodeFrag passCodeFrag = this.passCodeFrag;
        int mode = passCodeFrag.passwordMode;
        // In modes 2 and 3 the whole activity is finished; any other mode calls navigateBack with
        // the pass code destination id. A detached fragment has no activity, so then nothing
        // happens.
        if (mode != 2 && mode != 3) {
            passCodeFrag.navigateBack(R.id.passCodeFrag);
        } else {
            Activity activity = passCodeFrag.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
