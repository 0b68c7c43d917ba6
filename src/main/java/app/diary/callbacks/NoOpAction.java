/*
 * Shared, stateless zero-argument callback that does nothing and returns Unit;
 * ConfirmDeleteMainDiary passes it as the negative action of its dialog.
 */
package app.diary.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
