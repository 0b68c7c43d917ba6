/*
 * Function object that Kotlin code can call like a reference to SplashBinding.inflate. invoke
 * casts its three arguments, inflates fragment_splash and returns the view wrapped by
 * SplashBinding.bind.
 */
package com.minenex.cattidiary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minenex.cattidiary.R;

import app.diary.view.SplashBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Inflater passed to BaseFragment for SplashFrag. It builds SplashBinding from
 * fragment_splash.
 */
public final class SplashBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final SplashBindingInflater INSTANCE = new SplashBindingInflater();

    public SplashBindingInflater() {
        // Describes the referenced function for reflection: three parameters, owner SplashBinding,
        // its name and its JVM signature.
        super(3, SplashBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/diary/view/SplashBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object containerArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup container = (ViewGroup) containerArg;
        boolean attachToParent = (Boolean) attachArg;
        // Always inflated detached. The container must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_splash, container, false);
        // Adding the view afterwards gives the same result as an attached inflate, yet bind still
        // gets the layout's own root rather than the container that an attached inflate returns.
        if (attachToParent) {
            container.addView(root);
        }
        return SplashBinding.bind(root);
    }
}
