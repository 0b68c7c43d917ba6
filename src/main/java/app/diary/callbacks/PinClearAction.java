/*
 * Zero-argument action bound to a pass code binding. Each call clears the binding's pass code view
 * and returns Unit, and it leaves the wrong-password text as it is.
 */
package app.diary.callbacks;

import app.diary.view.FragmentPassCodeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PinClearAction extends Lambda implements Function0 {

    public final FragmentPassCodeBinding binding;

    public PinClearAction(FragmentPassCodeBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public Object invoke() {
        this.binding.passCodeView.clear();
        return Unit.INSTANCE;
    }
}
