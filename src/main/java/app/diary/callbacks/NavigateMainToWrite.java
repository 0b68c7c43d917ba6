/*
 * Zero-argument callback that opens the write screen from the main screen through
 * BaseFragment.navigate, using mainFrag and the mainFrag-to-writeFrag action. Unlike
 * OpenWriteDiaryAt, it sends no argument bundle.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.MainFrag;

import base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateMainToWrite extends Lambda implements Function0 {
    public NavigateMainToWrite(MainFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final MainFrag fragment;

    @Override
    public final Object invoke() {
        BaseFragment baseFragment = this.fragment;
        baseFragment.navigate(R.id.mainFrag, R.id.action_mainFrag_to_writeFrag);

        return Unit.INSTANCE;
    }
}
