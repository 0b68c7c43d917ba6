/*
 * Splash fragment that inflates fragment_splash through the Fragment layout constructor and binds
 * SplashBinding itself in onViewCreated. Setup matches SplashFrag's, but calls
 * launchNewInsertFirstDiary and adds a SplashCountdownTimer over splashDurationMs alongside a
 * separate 3000 ms delayed navigateNext(). navigateNext() picks the passcode or main action from
 * the stored password settings. It navigates through the NavController only while the current
 * destination is splashFragNew, and ignores any exception. pendingNavigation is set at the end of
 * every call, so each later onResume() runs navigateNext() again.
 */
package com.minenex.cattidiary.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;

import callbacks.SplashCountdownTimer;
import app.diary.callbacks.SplashLaunchKt;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.database.DiaryDatabase;

import app.diary.view.SplashBinding;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavDestination;

import prefs.PrefsManager;

import kotlin.text.StringsKt;

import app.ui.AppUtils;
import app.ui.ImageLoader;

public final class SplashFragNew extends Fragment {
    public boolean pendingNavigation = false;
    public DiaryDatabase database;
    public SplashBinding binding;
    /**
     * Total countdown time; with the 0.01 factor below, the timer ticks every 3000 * 0.01 = 30 ms.
     */
    public final long splashDurationMs = 3000;

    public SplashFragNew() {
        super(R.layout.fragment_splash);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Navigate again if navigation was already attempted before
        if (pendingNavigation) {
            navigateNext();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Tied to this fragment's lifecycle, the no-op callback takes back presses while
                // the fragment is at least started.
                OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, NewBackPressHandler.INSTANCE);
            }
        }

        AppUtils.enabled = true;

        Context context = getContext();
        if (context != null) {
            database = DiaryDatabase.getDatabase(context);
        }

        // bind() looks up children in the view the constructor already inflated, and the result is
        // stored in the field as well as used locally.
        SplashBinding binding = SplashBinding.bind(view);
        this.binding = binding;
        ImageView imgLogo = binding.imgLogo;
        ImageLoader.loadImage(imgLogo, R.drawable.df);
        ImageView bgSplash = binding.bgSplash;
        ImageLoader.loadImage(bgSplash, R.drawable.bg_splash);

        SplashLaunchKt.launchNewInsertFirstDiary(this);

        // Countdown over the splash duration, ticking every 1% of it
        SplashCountdownTimer timer = new SplashCountdownTimer(this, splashDurationMs, (long) (splashDurationMs * 0.01));
        // The timer receives this fragment, the total duration and the tick interval.
        timer.start();

        if (getContext() != null) {
            Looper looper = Looper.myLooper();
            // This delay is a separate 3000 literal, not splashDurationMs, so changing the field
            // alters only the countdown.
            new Handler(looper).postDelayed(() -> navigateNext(), 3000);
        }
    }

    /**
     * Navigates only while splashFragNew is still the current destination. Repeat calls from onResume()
     * or the delayed runnable do nothing once the screen has moved on.
     */
    public final void navigateNext() {
        Boolean usePassword = PrefsManager.getUsePassword();
        if (usePassword) {
            String password = PrefsManager.getPassword();
            // For a null or blank password such as "", execution falls through to the main-screen
            // branch even when usePassword is true.
            boolean isPasswordValid = password != null && !StringsKt.isBlank(password);
            if (isPasswordValid) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE_PASSWORD", 3);
                try {
                    NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
                    // getCurrentDestination() can return null, and the resulting
                    // NullPointerException is caught below like any other navigation failure.
                    if (currentDestination.getId() == R.id.splashFragNew) {
                        NavHostFragment.findNavController(this).navigate(R.id.action_splashFragNew_to_passCodeFrag, bundle);
                    }
                } catch (Exception e) {
                    // navigation errors are ignored
                }
                // Set after the attempt, even if it was skipped or threw, so onResume() tries again.
                pendingNavigation = true;
                return;
            }
        }
        // Reached when the password feature is off or the stored password is null or blank.
        try {
            NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
            if (currentDestination.getId() == R.id.splashFragNew) {
                NavHostFragment.findNavController(this).navigate(R.id.action_splashFragNew_to_mainFrag, null);
            }
        } catch (Exception e) {
            // navigation errors are ignored
        }
        // Set whether the navigation happened, was skipped or threw, matching the passcode branch.
        pendingNavigation = true;
    }
}
