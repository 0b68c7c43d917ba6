/*
 * Hides the rating dialog while its lifecycle owner is paused and shows it again on resume if it
 * was open at the pause. The shared isShow flag decides whether a resume reopens it. The close and
 * submit actions clear that flag.
 */
package app.rating;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Ref;

public final class DialogLifecycleObserver implements LifecycleEventObserver {
    public final Dialog $dialog;
    public final Ref.BooleanRef $isShow;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_PAUSE:
                // remember whether the dialog was open so it can be reopened on resume
                if (((AlertDialog) this.$dialog).isShowing()) {
                    // Nothing here sets the flag back to false, so it stays true until the close
                    // or submit action clears it.
                    this.$isShow.element = true;
                }
                // This runs on every pause, not only when the dialog was showing.
                this.$dialog.dismiss();
                return;
            case ON_RESUME:
                if (this.$isShow.element) {
                    this.$dialog.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public DialogLifecycleObserver(Dialog dialog, Ref.BooleanRef isShow) {
        this.$dialog = dialog;
        this.$isShow = isShow;
    }
}
