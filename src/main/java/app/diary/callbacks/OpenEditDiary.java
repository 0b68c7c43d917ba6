/*
 * Zero-argument callback that opens the write screen so the user can edit the diary shown in
 * ReadDiaryFrag.
 */
package app.diary.callbacks;

import android.os.Bundle;

import com.google.gson.Gson;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.ReadDiaryFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenEditDiary extends Lambda implements Function0 {
    public OpenEditDiary(ReadDiaryFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ReadDiaryFrag fragment;

    @Override
    public final Object invoke() {
        Bundle argument = new Bundle();
        // The diary is sent as Gson JSON under EXTRA_DIARY and its position under
        // EXTRA_POSITION_CONTENT. These are the same keys that OpenWriteDiaryAt uses from the main
        // list.
        argument.putString("EXTRA_DIARY", new Gson().toJson(this.fragment.diary));
        argument.putInt("EXTRA_POSITION_CONTENT", this.fragment.diaryPosition);
        this.fragment.navigateWithArgs(R.id.readDiaryFrag, R.id.action_readDiaryFrag_to_writeFrag, argument);

        return Unit.INSTANCE;
    }
}
