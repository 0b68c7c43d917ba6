/*
 * Supplies one shared, stateless zero-argument callback that does nothing and returns Unit;
 * ShowMoreDialog uses it as the cancel action.
 */
package app.diary.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelMoreAction extends Lambda implements Function0 {
    public static final CancelMoreAction instance = new CancelMoreAction();

    public CancelMoreAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
