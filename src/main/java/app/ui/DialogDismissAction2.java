/*
 * Zero-argument Kotlin function object that calls the stored callback and then cancels the stored
 * dialog, returning Unit.
 */
package app.ui;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction2 extends Lambda<Unit> implements Function0<Unit> {

    public final /* synthetic */ Function0<Unit> $onDismiss;
    public final /* synthetic */ Dialog $dialog;

    public DialogDismissAction2(Function0<Unit> onDismiss, Dialog dialog) {
        super(0);
        this.$onDismiss = onDismiss;
        this.$dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        // The dialog is cancelled only after the callback returns normally; an exception from it
        // leaves the dialog open.
        this.$onDismiss.invoke();
        this.$dialog.cancel();
        return Unit.INSTANCE;
    }
}
