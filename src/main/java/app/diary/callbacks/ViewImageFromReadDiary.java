/*
 * One-argument callback that opens the image viewer from the read screen, positioned at the tapped
 * image.
 */
package app.diary.callbacks;

import android.os.Bundle;

import com.google.gson.Gson;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.ReadDiaryFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewImageFromReadDiary extends Lambda implements Function1 {
    public ViewImageFromReadDiary(ReadDiaryFrag fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final ReadDiaryFrag fragment;

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();

        Bundle argument = new Bundle();
        // The whole image list of diaryEntry is sent as Gson JSON, with the tapped index under
        // EXTRA_POSITION_IMAGE. When diaryEntry is null, Gson writes the JSON text null, so the
        // viewer receives no list.
        argument.putString("EXTRA_ARRAY_IMAGE", new Gson().toJson(fragment.diaryEntry != null ? fragment.diaryEntry.images : null));
        argument.putInt("EXTRA_POSITION_IMAGE", index);
        fragment.navigateWithArgs(R.id.readDiaryFrag, R.id.action_readDiaryFrag_to_viewImageFrag, argument);

        return Unit.INSTANCE;
    }
}
