/*
 * Zero-argument callback that does nothing and returns Unit; it holds no state, so one shared
 * INSTANCE is enough.
 */
package app.diary.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultNoOpCallback extends Lambda implements Function0 {
    public static final DefaultNoOpCallback INSTANCE = new DefaultNoOpCallback();

    public DefaultNoOpCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
