/*
 * Handles a completed pass code entry in the pass code activity. A code that
 * PrefsManager.checkPassword accepts finishes the activity. Any other code shows the
 * wrong-password message, makes it visible, resets the pass code view and puts that view in its
 * error state.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.PassCodeAct;
import com.minenex.common.PassCodeView;
import app.diary.view.FragmentPassCodeBinding;
import prefs.PrefsManager;
import app.ui.ViewClickUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PassCodeActListener implements PassCodeView.OnCompleteListener {
    public final PassCodeAct passCodeAct;
    public final FragmentPassCodeBinding binding;

    public PassCodeActListener(PassCodeAct passCodeAct, FragmentPassCodeBinding binding) {
        this.passCodeAct = passCodeAct;
        this.binding = binding;
    }

    @Override
    public void onComplete(String passCode) {
        Intrinsics.checkNotNullParameter(passCode, "passCode");
        if (PrefsManager.checkPassword(passCode)) {
            this.passCodeAct.finish();
        } else {
            // The message is written through the binding given to the constructor. The other view
            // changes go through the activity's own binding field, which must be set by this point
            // or an uninitialized-property exception is thrown.
            binding.tvWrongPass.setText(this.passCodeAct.getString(R.string.wrong_password));
            FragmentPassCodeBinding fragmentPassCodeBinding = this.passCodeAct.binding;
            if (fragmentPassCodeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewClickUtils.show(fragmentPassCodeBinding.tvWrongPass);
            fragmentPassCodeBinding.passCodeView.reset();
            fragmentPassCodeBinding.passCodeView.showError();
        }
    }
}
