/*
 * One-argument callback that opens the image viewer from the write screen, positioned at the
 * tapped image index.
 */
package app.diary.callbacks;

import android.os.Bundle;

import com.google.gson.Gson;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.WriteFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewImageFromWrite extends Lambda implements Function1 {
    public ViewImageFromWrite(WriteFrag fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final WriteFrag fragment;

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();

        Bundle argument = new Bundle();

        // With an existing currentEntry, the viewer gets that entry's saved images. Otherwise it
        // gets selectedImages. The inner null check repeats the outer one, so currentEntry.images
        // is always the choice whenever currentEntry is set.
        argument.putString("EXTRA_ARRAY_IMAGE", fragment.currentEntry != null
                ? new Gson().toJson(fragment.currentEntry != null ? fragment.currentEntry.images : null)
                : new Gson().toJson(fragment.selectedImages));

        argument.putInt("EXTRA_POSITION_IMAGE", index);
        fragment.navigateWithArgs(R.id.writeFrag, R.id.action_writeFrag_to_viewImageFrag, argument);

        return Unit.INSTANCE;
    }
}
