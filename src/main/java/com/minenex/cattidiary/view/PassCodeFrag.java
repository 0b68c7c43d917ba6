/*
 * Passcode screen fragment whose mode comes from the TYPE_PASSWORD argument and the stored
 * password. setupViews first picks the mode and the prompt text. It then adds a back callback tied
 * to this fragment's lifecycle, binds the ten digit keys with indices 10 to 19, hooks up cancel
 * and delete, and passes a finished code to PassCodeFragListener. resetWrongPassword is called
 * with a fragment to show the wrong-password label and empty the entry.
 */
package com.minenex.cattidiary.view;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import com.minenex.cattidiary.R;
import com.minenex.common.text.TextViewArt;

import app.diary.callbacks.BackPressCallback;
import app.diary.callbacks.PassCodeFragListener;
import app.diary.callbacks.PinClearAction;
import app.diary.callbacks.PinKeyBinder;
import app.diary.view.FragmentPassCodeBinding;
import app.rating.ViewUtils;
import app.ui.ViewClickUtils;

import prefs.PrefsManager;

import android.text.TextUtils;

import base.BaseFragment;
import fragments.FragmentClickListener;

public final class PassCodeFrag extends BaseFragment<FragmentPassCodeBinding> {
    public static final int NO_TYPE = 0;
    /**
     * -1 means no mode has been chosen yet; setupViews sets it to 0, 1, 2 or 3, or keeps -1 and
     * navigates away when no password is stored.
     */
    public int passwordMode = -1;
    public String firstPassword = "";
    public String confirmPassword = "";
    public String tempPassword = "";

    public PassCodeFrag() {
        super(PassCodeFragInflater.INSTANCE);
    }

    @Override
    public void setupViews() {
        Bundle arguments = getArguments();
        boolean noPassword = false;
        if (arguments != null) {
            // For example, TYPE_PASSWORD 3 gives mode 3 whatever is stored, while any other value
            // gives 1 when a non-empty password is stored and 0 when none is.
            int type = arguments.getInt("TYPE_PASSWORD", -1);
            if (type != -1) {
                if (type == 3) {
                    this.passwordMode = 3;
                } else {
                    String password = PrefsManager.getPassword();
                    this.passwordMode = (password != null && password.length() != 0) ? 1 : 0;
                }
            }
        }
        // Reached with no arguments or no TYPE_PASSWORD, as when MainAct opens this screen with a
        // null bundle.
        if (this.passwordMode == -1) {
            String password2 = PrefsManager.getPassword();
            if (password2 == null || TextUtils.isEmpty(password2)) {
                noPassword = true;
            }
            if (!noPassword) {
                this.passwordMode = 2;
            } else {
                // With no stored password there is nothing to check, so the fragment moves on to
                // the main screen; the views below are still wired.
                navigate(R.id.passCodeFrag, R.id.action_passCodeFrag_to_mainFrag);
            }
        } else if (this.passwordMode == 1) {
            FragmentPassCodeBinding binding2 = (FragmentPassCodeBinding) this.binding;
            // Only mode 1 changes the prompt, asking for the old password first.
            binding2.passcodeText.setText(getString(R.string.enter_old_password));
        }
        FragmentPassCodeBinding binding3 = (FragmentPassCodeBinding) this.binding;
        FragmentPassCodeBinding it = binding3;
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Registered with this fragment as lifecycle owner and enabled from the start, so
                // back presses reach BackPressCallback while the fragment is active.
                OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new BackPressCallback(this));
            }
        }
        PinKeyBinder.bind(it, 10, it.button1);
        PinKeyBinder.bind(it, 11, it.button2);
        PinKeyBinder.bind(it, 12, it.button3);
        PinKeyBinder.bind(it, 13, it.button4);
        PinKeyBinder.bind(it, 14, it.button5);
        PinKeyBinder.bind(it, 15, it.button6);
        PinKeyBinder.bind(it, 16, it.button7);
        PinKeyBinder.bind(it, 17, it.button8);
        PinKeyBinder.bind(it, 18, it.button9);
        PinKeyBinder.bind(it, 19, it.button0);
        it.cancelText.setOnClickListener(new FragmentClickListener(this));
        ImageView imageView = it.btnDelete;
        ViewUtils.setOnSafeClickListener(imageView, 300L, new PinClearAction(it));
        it.passCodeView.setOnDoneListener(new PassCodeFragListener(this, it));
    }

    /**
     * Shows the wrong-pass label, then clears the entered code and resets the passcode view's
     * state so a new code can be typed. It reads the fragment's binding, so that fragment's views
     * must exist when it is called.
     */
    public static final void resetWrongPassword(PassCodeFrag passCodeFrag) {
        FragmentPassCodeBinding binding = (FragmentPassCodeBinding) passCodeFrag.binding;
        FragmentPassCodeBinding binding2 = binding;
        TextViewArt textViewArt = binding2.tvWrongPass;
        ViewClickUtils.show(textViewArt);
        binding2.passCodeView.clearCode();
        binding2.passCodeView.resetState();
    }
}
