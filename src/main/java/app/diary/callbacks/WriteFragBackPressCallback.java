/*
 * Runs as the body of the writing screen's back-pressed callback and, instead of leaving, asks the
 * fragment to show its confirm-back dialog.
 */
package app.diary.callbacks;

import androidx.activity.OnBackPressedCallback;

import com.minenex.cattidiary.view.WriteFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WriteFragBackPressCallback extends Lambda implements Function1 {
    public final WriteFrag fragment;

    public WriteFragBackPressCallback(WriteFrag writeFrag) {
        super(1);
        this.fragment = writeFrag;
    }

    @Override
    public final Object invoke(Object obj) {
        OnBackPressedCallback callback = (OnBackPressedCallback) obj;
        // The callback itself is only null-checked here; this code neither disables nor removes
        // it.
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        this.fragment.showConfirmBackDialog();
        return Unit.INSTANCE;
    }
}
