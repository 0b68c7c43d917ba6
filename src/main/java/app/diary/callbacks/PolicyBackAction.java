/*
 * Zero-argument callback that, when invoked, asks the policy screen to go back from its own
 * destination, policyFrag, and returns Unit as Kotlin's Function0 expects.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.PolicyFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Goes back from the policy screen.
 */
public final class PolicyBackAction extends Lambda implements Function0 {
    public PolicyBackAction(PolicyFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final PolicyFrag fragment;

    @Override
    public final Object invoke() {
        this.fragment.navigateBack(R.id.policyFrag);

        return Unit.INSTANCE;
    }
}
