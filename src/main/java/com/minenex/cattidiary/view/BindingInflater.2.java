package com.minenex.cattidiary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minenex.cattidiary.R;

import databinding.FragmentSplashBinding;

import functional.ThreeArgFunction;

import runtime.MethodReferenceBase;

/**
 * Inflater passed to BaseFragment for SplashFrag. It builds FragmentSplashBinding from
 * fragment_splash.
 */
public final class BindingInflater extends MethodReferenceBase implements ThreeArgFunction {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, FragmentSplashBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/minenex/cattidiary/databinding/FragmentSplashBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object containerArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup container = (ViewGroup) containerArg;
        boolean attachToParent = (Boolean) attachArg;
        // Always inflated detached. The container must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_splash, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return FragmentSplashBinding.bind(root);
    }
}
