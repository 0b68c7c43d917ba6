package app.diary.callbacks;

import android.content.Context;

import com.minenex.cattidiary.view.ReadDiaryFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deletes the entry shown on the read screen once the confirm dialog is accepted.
 */
public final class DeleteDiaryConfirm extends Lambda implements Function0 {
    public DeleteDiaryConfirm(ReadDiaryFrag fragment, Context context) {
        super(0);
        this.fragment = fragment;
        this.context = context;
    }

    public final ReadDiaryFrag fragment;
    public final Context context;

    @Override
    public final Object invoke() {
        // Nothing is deleted until invoke runs: the entry read leaves its day, and the day is then
        // removed or stored off the main thread.
        this.fragment.diary.entries.remove(this.fragment.diaryPosition);
        ReadDiaryDeleteTaskKt.launchReadDiaryDeleteTask(this.fragment, this.context);

        return Unit.INSTANCE;
    }
}
