/*
 * Zero-argument callback on WriteFrag that launches DrawAct so the user can make a drawing.
 */
package app.diary.callbacks;

import android.content.Context;
import android.content.Intent;

import com.minenex.cattidiary.view.DrawAct;
import com.minenex.cattidiary.view.WriteFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenDraw extends Lambda implements Function0 {
    public OpenDraw(WriteFrag fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final WriteFrag fragment;

    @Override
    public final Object invoke() {
        Context context = this.fragment.getContext();
        // Nothing happens without a context. pickerState is set to 1 before the activity starts
        // and pendingImageSync to true after it, the same pair of flags OpenChooseImage sets.
        if (context != null) {
            WriteFrag frag = this.fragment;
            frag.pickerState = 1;
            frag.startActivity(new Intent(context, DrawAct.class));
            frag.pendingImageSync = true;
        }

        return Unit.INSTANCE;
    }
}
