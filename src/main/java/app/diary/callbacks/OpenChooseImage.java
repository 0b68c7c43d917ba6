/*
 * Zero-argument callback on WriteFrag that launches ChooseImageAct so the user can pick images.
 */
package app.diary.callbacks;

import android.content.Context;
import android.content.Intent;

import com.minenex.cattidiary.view.WriteFrag;
import com.minenex.cattidiary.view.chooseImage.ChooseImageAct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenChooseImage extends Lambda implements Function0 {
    public OpenChooseImage(WriteFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final WriteFrag fragment;

    @Override
    public final Object invoke() {
        Context context = this.fragment.getContext();
        // Nothing happens without a context. pickerState is set to 1 before the activity starts
        // and pendingImageSync to true after it, so both flags are set for WriteFrag to read when
        // it resumes.
        if (context != null) {
            WriteFrag frag = this.fragment;
            frag.pickerState = 1;
            frag.startActivity(new Intent(context, ChooseImageAct.class));
            frag.pendingImageSync = true;
        }

        return Unit.INSTANCE;
    }
}
