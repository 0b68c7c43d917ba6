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

import app.diary.callbacks.SplashInsertFirstDiary;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.database.DiaryDatabase;

import concurrency.DispatcherPool;

import databinding.FragmentSplashBinding;

import prefs.PrefsManager;

import tasks.CoroutineHelper;

import text.StringUtils;

import app.ui.AppUtils;
import app.ui.ImageLoader;

/**
 * Splash screen that ignores back presses, opens the diary database and inserts the first diary on
 * IO, then routes to the passcode or main screen after 3000 ms.
 */
public final class SplashFrag extends BaseFragment<FragmentSplashBinding> {

    public boolean pendingNavigation = false;
    public DiaryDatabase database;

    public SplashFrag() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    public void I() {
        H = true;
        // Navigate again if navigation was already started before
        if (pendingNavigation) {
            navigateNext();
        }
    }

    @Override
    public void setupViews() {

        ComponentActivity activity = g();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.k;
            if (dispatcher != null) {
                OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, BackPressHandler.INSTANCE);
            }
        }

        AppUtils.enabled = true;

        Context context = i();
        if (context != null) {
            // database stays null when i() returns null.
            database = DiaryDatabase.getDatabase(context);
        }

        ImageView imgLogo = viewBinding.imgLogo;
        ImageLoader.loadImage(imgLogo, R.drawable.df);
        ImageView bgSplash = viewBinding.bgSplash;
        ImageLoader.loadImage(bgSplash, R.drawable.bg_splash);
        // Runs on IO without being awaited, so the 3000 ms navigation does not wait for this
        // insert.
        CoroutineHelper.launchDefault(CoroutineHelper.scopeOf(DispatcherPool.IO), null, 0, new SplashInsertFirstDiary(this, null), 3, null);

        if (i() != null) {
            if (i() != null) {
                Looper looper = Looper.myLooper();
                // Posted once, on the calling thread's looper, 3000 ms after setup.
                new Handler(looper).postDelayed(new androidx.activity.d_2(this), 3000);
            }
        }
    }

    public final void navigateNext() {
        // Set before navigating, so a later I() call repeats the navigation.
        pendingNavigation = true;
        Boolean usePassword = PrefsManager.getUsePassword();
        if (usePassword) {
            String password = PrefsManager.getPassword();
            // A null or blank stored password skips the passcode screen even when the password
            // option is on.
            boolean isPasswordValid = password != null && !StringUtils.isBlank(password);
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
