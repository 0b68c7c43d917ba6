/*
 * Two-argument callback that opens the write screen from MainFrag so the user can edit the diary
 * at a given list index.
 */
package app.diary.callbacks;

import android.os.Bundle;

import com.google.gson.Gson;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.MainFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OpenWriteDiaryAt extends Lambda implements Function2 {
    public OpenWriteDiaryAt(MainFrag fragment) {
        super(2);
        this.fragment = fragment;
    }

    public final MainFrag fragment;


    @Override
    public final Object invoke(Object o, Object o1) {
        int index = ((Number) o).intValue();
        int type = ((Number) o1).intValue();

        MainFrag frag = fragment;

        Bundle argument = new Bundle();
        // The first argument selects the diary in frag.diaries, and an out-of-range index throws
        // before navigation. The diary goes as Gson JSON under EXTRA_DIARY, the same key
        // OpenEditDiary uses, with the second argument as EXTRA_POSITION_CONTENT.
        argument.putString("EXTRA_DIARY", new Gson().toJson(frag.diaries.get(index)));
        argument.putInt("EXTRA_POSITION_CONTENT", type);
        frag.navigateWithArgs(R.id.mainFrag, R.id.action_mainFrag_to_writeFrag, argument);

        return Unit.INSTANCE;
    }
}
