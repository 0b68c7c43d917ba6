package com.minenex.cattidiary.view;

import core.VoidValue;

import functional.OneArgFunction;

import runtime.LambdaBase;

/**
 * Shared no-op back-press callback that SplashFrag registers during setup.
 */
public final class BackPressHandler extends LambdaBase implements OneArgFunction {
    public static final BackPressHandler INSTANCE = new BackPressHandler();

    public BackPressHandler() {
        super(1);
    }

    // Does nothing, so back presses are swallowed
    @Override
    public Object invoke(Object callback) {
        return VoidValue.INSTANCE;
    }

}
