/*
 * Zero-argument callback that moves from the main screen to the settings screen through
 * BaseFragment.navigate. It names mainFrag as the current destination and uses the
 * mainFrag-to-settingFrag action, with no arguments.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.MainFrag;

import base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateMainToSettings extends Lambda implements Function0 {
    public NavigateMainToSettings(MainFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final MainFrag fragment;

    @Override
    public final Object invoke() {
        BaseFragment baseFragment = this.fragment;
        baseFragment.navigate(R.id.mainFrag, R.id.action_mainFrag_to_settingFrag);

        return Unit.INSTANCE;
    }
}
