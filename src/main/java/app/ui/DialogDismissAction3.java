package app.ui;

import android.app.Dialog;

/**
 * Zero-argument callback: runs onDismiss first, then cancels the dialog; an exception in onDismiss
 * leaves it open.
 */
public final class DialogDismissAction3 extends e9.k_2 implements d9.a_2<t8.j_2> {

    public final /* synthetic */ d9.a_2<t8.j_2> $onDismiss;
    public final /* synthetic */ Dialog $dialog;

    public DialogDismissAction3(d9.a_2<t8.j_2> onDismiss, Dialog dialog) {
        super(0);
        this.$onDismiss = onDismiss;
        this.$dialog = dialog;
    }

    @Override
    public final t8.j_2 a() {
        this.$onDismiss.a();
        this.$dialog.cancel();
        return t8.j_2.a;
    }
}
