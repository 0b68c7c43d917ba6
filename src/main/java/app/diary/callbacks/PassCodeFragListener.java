/*
 * Moves the pass code fragment through its modes each time a full code is entered. Between entries
 * it keeps its state in the fragment fields firstPassword, confirmPassword and tempPassword. Modes
 * 0 and 1 create a password by entering it twice, and mode 1 first checks the current one. Modes 2
 * and 3 only check the code through PrefsManager. A new password is always stored and enabled
 * together. A failed check or a mismatch shows a message and calls
 * PassCodeFrag.resetWrongPassword, and any other mode is ignored.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.PassCodeFrag;
import com.minenex.common.PassCodeView;
import app.diary.view.FragmentPassCodeBinding;
import prefs.PrefsManager;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PassCodeFragListener implements PassCodeView.OnCompleteListener {
    public final PassCodeFrag passCodeFrag;
    public final FragmentPassCodeBinding binding;

    public PassCodeFragListener(PassCodeFrag passCodeFrag, FragmentPassCodeBinding binding) {
        this.passCodeFrag = passCodeFrag;
        this.binding = binding;
    }

    @Override
    public void onComplete(String passCode) {
        Intrinsics.checkNotNullParameter(passCode, "passCode");
        int resId;
        switch (passCodeFrag.passwordMode) {
            case 0:
                // An empty firstPassword means this is the first entry, so the code is kept and
                // the user is asked to repeat it.
                if (passCodeFrag.firstPassword.length() == 0) {
                    passCodeFrag.firstPassword = passCode;
                    binding.passCodeView.reset();
                    binding.passcodeText.setText(passCodeFrag.getString(R.string.enter_password_again));
                    return;
                }
                passCodeFrag.confirmPassword = passCode;
                // Example: entering 1234 and then 1234 saves 1234 and enables the lock. Entering
                // 1234 and then 4321 shows the mismatch message instead.
                if (Intrinsics.areEqual(passCodeFrag.confirmPassword, passCodeFrag.firstPassword)) {
                    this.passCodeFrag.navigateBack(R.id.passCodeFrag);
                    PrefsManager.setPassword(passCode);
                    PrefsManager.setPasswordEnabled(Boolean.TRUE);
                    return;
                }
                resId = R.string.re_password_wrong;
                break;
            case 1:
                // the old password is verified first, then the new one is entered twice
                if (this.passCodeFrag.tempPassword.length() == 0) {
                    // tempPassword is filled only after a correct current code, so later entries
                    // skip this check. A wrong code leaves it empty, and the check runs again on
                    // the next entry.
                    if (PrefsManager.checkPassword(passCode)) {
                        passCodeFrag.tempPassword = passCode;
                        binding.passcodeText.setText(this.passCodeFrag.getString(R.string.enter_new_password));
                    } else {
                        this.binding.tvWrongPass.setText(this.passCodeFrag.getString(R.string.old_password_wrong));
                        PassCodeFrag.resetWrongPassword(this.passCodeFrag);
                    }
                    binding.passCodeView.reset();
                    return;
                }
                if (passCodeFrag.firstPassword.length() == 0) {
                    passCodeFrag.firstPassword = passCode;
                    binding.passCodeView.reset();
                    binding.passcodeText.setText(this.passCodeFrag.getString(R.string.enter_password_again));
                    return;
                }
                passCodeFrag.confirmPassword = passCode;
                binding.passCodeView.reset();
                // Unlike mode 0, the view is reset before the comparison, and the password is
                // stored before navigating back.
                if (Intrinsics.areEqual(passCodeFrag.confirmPassword, passCodeFrag.firstPassword)) {
                    PrefsManager.setPassword(passCode);
                    PrefsManager.setPasswordEnabled(Boolean.TRUE);
                    this.passCodeFrag.navigateBack(R.id.passCodeFrag);
                    return;
                }
                resId = R.string.re_password_wrong;
                break;
            case 2:
                if (PrefsManager.checkPassword(passCode)) {
                    // A correct code only pops this fragment off the back stack, while mode 3
                    // navigates on to the main fragment.
                    NavHostFragment.findNavController(this.passCodeFrag).popBackStack();
                    return;
                }
                resId = R.string.wrong_password;
                break;
            case 3:
                if (PrefsManager.checkPassword(passCode)) {
                    this.passCodeFrag.navigate(R.id.passCodeFrag, R.id.action_passCodeFrag_to_mainFrag);
                    return;
                }
                resId = R.string.wrong_password;
                break;
            default:
                return;
        }
        // Shared failure path: each case that breaks has set resId to either the mismatch text or
        // the wrong-password text.
        this.binding.tvWrongPass.setText(this.passCodeFrag.getString(resId));
        PassCodeFrag.resetWrongPassword(this.passCodeFrag);
    }
}
