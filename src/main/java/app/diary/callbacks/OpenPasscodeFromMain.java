/*
 * Zero-argument callback that opens the passcode screen from the main screen, using the
 * mainFrag-to-passCodeFrag action.
 */
package app.diary.callbacks;

import android.os.Bundle;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.MainFrag;

import base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPasscodeFromMain extends Lambda implements Function0 {
    public OpenPasscodeFromMain(MainFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final MainFrag fragment;

    @Override
    public final Object invoke() {
        Bundle argument = new Bundle();
        // TYPE_PASSWORD is 1, the same value OpenPasscodeFromSetting sends, so the passcode screen
        // gets the same mode from either entry point.
        argument.putInt("TYPE_PASSWORD", 1);
        BaseFragment baseFragment = this.fragment;
        baseFragment.navigateWithArgs(R.id.mainFrag, R.id.action_mainFrag_to_passCodeFrag, argument);

        return Unit.INSTANCE;
    }
}
