/*
 * Deferred action that starts the diary-deletion coroutine for MainFrag when invoked. The
 * fragment, position, index and context are fixed when the object is built. The coroutine
 * therefore gets the values that held when the confirm dialog was created, not values read at the
 * moment of the tap.
 */
package app.diary.callbacks;

import android.content.Context;

import com.minenex.cattidiary.view.MainFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteDiaryAsync extends Lambda implements Function0 {
    public DeleteDiaryAsync(MainFrag fragment, int position, int index, Context context) {
        super(0);
        this.fragment = fragment;
        this.position = position;
        this.index = index;
        this.context = context;
    }

    public final MainFrag fragment;
    public final int position;
    public final int index;
    public final Context context;

    @Override
    public final Object invoke() {
        DeleteDiaryCoroutineKt.launchDeleteDiaryCoroutine(this.fragment, this.position, this.index, this.context);

        return Unit.INSTANCE;
    }
}
