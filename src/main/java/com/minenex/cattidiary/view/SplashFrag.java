/*
 * Splash fragment built on BaseFragment with a SplashBinding. setupViews() registers a no-op back
 * callback, sets AppUtils.enabled, gets the diary database, loads the logo and background images,
 * starts launchInsertFirstDiary, and schedules navigateNext() after 3000 ms. navigateNext() goes
 * to the passcode screen when a password is enabled and non-blank, and to the main screen
 * otherwise. pendingNavigation links the two paths: once navigateNext() has run, every later
 * onResume() calls it again.
 */
package com.minenex.cattidiary.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import base.BaseFragment;

import app.diary.callbacks.SplashLaunchKt;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.database.DiaryDatabase;

import app.diary.view.SplashBinding;

import prefs.PrefsManager;

import kotlin.text.StringsKt;

import app.ui.AppUtils;
import app.ui.ImageLoader;

public final class SplashFrag extends BaseFragment<SplashBinding> {

    /**
     * Starts false, so the first onResume() does not navigate before the delayed post has fired.
     */
    public boolean pendingNavigation = false;
    public DiaryDatabase database;

    public SplashFrag() {
        super(SplashBindingInflater.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Navigate again if navigation was already started before
        if (pendingNavigation) {
            navigateNext();
        }
    }

    @Override
    public void setupViews() {

        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // The callback is enabled and tied to this fragment as lifecycle owner. It takes
                // back presses only while the fragment is at least started, and it is removed when
                // the fragment is destroyed.
                OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, BackPressHandler.INSTANCE);
            }
        }

        AppUtils.enabled = true;

        Context context = getContext();
        if (context != null) {
            // database stays null when getContext() returns null.
            database = DiaryDatabase.getDatabase(context);
        }

        // Both images are loaded through ImageLoader from drawable resources.
        ImageView imgLogo = binding.imgLogo;
        ImageLoader.loadImage(imgLogo, R.drawable.df);
        ImageView bgSplash = binding.bgSplash;
        ImageLoader.loadImage(bgSplash, R.drawable.bg_splash);
        SplashLaunchKt.launchInsertFirstDiary(this);

        if (getContext() != null) {
            if (getContext() != null) {
                Looper looper = Looper.myLooper();
                // The runnable runs on the looper of the thread calling setupViews(), 3000 ms
                // after this post.
                new Handler(looper).postDelayed(() -> navigateNext(), 3000);
            }
        }
    }

    public final void navigateNext() {
        // Set before navigating, so a later onResume() call repeats the navigation.
        pendingNavigation = true;
        Boolean usePassword = PrefsManager.getUsePassword();
        if (usePassword) {
            String password = PrefsManager.getPassword();
            // A null, empty or whitespace-only password such as "  " fails this test, so the user
            // goes to the main screen even when usePassword is true.
            boolean isPasswordValid = password != null && !StringsKt.isBlank(password);
            if (isPasswordValid) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE_PASSWORD", 3);
                navigate(R.id.splashFrag, R.id.action_splashFrag_to_passCodeFrag, bundle);
                return;
            }
        }
        navigate(R.id.splashFrag, R.id.action_splashFrag_to_mainFrag);
    }
}
