package com.minenex.cattidiary.view;

import core.VoidValue;

import functional.OneArgFunction;

import runtime.LambdaBase;

/**
 * No-op back-press callback that SplashFragNew registers, so back does nothing on the splash
 * screen.
 */
public final class NewBackPressHandler extends LambdaBase implements OneArgFunction {
    public static final NewBackPressHandler INSTANCE = new NewBackPressHandler();

    public NewBackPressHandler() {
        super(1);
    }

    // Does nothing, so back presses are swallowed
    @Override
    public Object invoke(Object callback) {
        return VoidValue.INSTANCE;
    }

}
