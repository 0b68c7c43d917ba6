/*
 * Main activity that keeps a session flag set while it exists and, on resume, may send navigation
 * to the passcode screen. The flag in AppFlags is set in onCreate and cleared in onDestroy. The
 * first resume never redirects, because wasResumed is still false then and that resume only sets
 * it. On later resumes, if a password is in use and a non-empty one is stored, the nav host is
 * sent to passCodeFrag unless it already shows the passcode or splash destination.
 */
package com.minenex.cattidiary.view;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.minenex.cattidiary.R;

import compat.CompatActivity;

import android.text.TextUtils;

import app.ui.AppFlags;

import prefs.PrefsManager;

public final class MainAct extends CompatActivity {

    /**
     * Stays false until a resume passes without the passcode check; nothing in this class sets it
     * back to false.
     */
    public boolean wasResumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppFlags.sessionFlag = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppFlags.sessionFlag = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Debug logging of the password setting, whether a password is stored, and the resume
        // flag.
        Log.e("TAG", "onResume: " + PrefsManager.getUsePassword());
        Log.e("TAG", "onResume: " + (PrefsManager.getPassword() != null));
        Log.e("TAG", "onResume: " + wasResumed);
        Boolean usePassword = PrefsManager.getUsePassword();
        // booleanValue throws if the preference comes back as null.
        if (usePassword.booleanValue()) {
            String password = PrefsManager.getPassword();
            boolean shouldNavigate = false;
            // On returning to the app, ask for the passcode unless the passcode or splash screen is showing
            if (password != null && !TextUtils.isEmpty(password) && wasResumed) {
                // Any exception while finding the controller or navigating, such as a null current
                // destination, is only logged and the resume carries on.
                try {
                    NavController findNavController = Navigation.findNavController(this, R.id.nav_host_fragment);
                    NavDestination currentDestination = findNavController.getCurrentDestination();
                    if (currentDestination.getId() != R.id.passCodeFrag) {
                        NavController findNavController2 = Navigation.findNavController(this, R.id.nav_host_fragment);
                        NavDestination currentDestination2 = findNavController2.getCurrentDestination();
                        if (currentDestination2.getId() != R.id.splashFragNew) {
                            shouldNavigate = true;
                        }
                    }
                    // A null Bundle means no TYPE_PASSWORD argument, which PassCodeFrag turns into
                    // mode 2 when a password is stored.
                    if (shouldNavigate) {
                        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.passCodeFrag, (Bundle) null);
                    }
                } catch (Exception e) {
                    Log.e("TAG", "onResumeException: " + e.getMessage());
                }
            } else {
                // Reached on the first resume with a password, or when the stored password is null
                // or empty.
                wasResumed = true;
            }
        } else {
            wasResumed = true;
        }
    }
}
