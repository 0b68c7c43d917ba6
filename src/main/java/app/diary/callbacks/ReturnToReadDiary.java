/*
 * Zero-argument callback that leaves the read screen by navigating back, with readDiaryFrag as the
 * current destination.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.ReadDiaryFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnToReadDiary extends Lambda implements Function0 {
    public ReturnToReadDiary(ReadDiaryFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ReadDiaryFrag fragment;

    @Override
    public final Object invoke() {
        ReadDiaryFrag frag = this.fragment;
        int currentDestinationId = R.id.readDiaryFrag;
        // Skipped when the fragment has no context, so a detached fragment never tries to
        // navigate.
        if (frag.getContext() != null) {
            frag.navigateBack(currentDestinationId);
        }

        return Unit.INSTANCE;
    }
}
