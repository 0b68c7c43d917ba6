/*
 * Kotlin one-argument function that returns Unit without acting; SplashFrag registers its shared
 * INSTANCE as its back-press callback.
 */
package com.minenex.cattidiary.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BackPressHandler extends Lambda implements Function1 {
    public static final BackPressHandler INSTANCE = new BackPressHandler();

    public BackPressHandler() {
        // The arity 1 passed to Lambda matches the Function1 interface.
        super(1);
    }

    // Does nothing, so back presses are swallowed
    @Override
    public Object invoke(Object callback) {
        return Unit.INSTANCE;
    }

}
