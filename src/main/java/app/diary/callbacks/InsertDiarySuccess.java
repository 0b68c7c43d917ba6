/*
 * Suspend block that runs after a new diary is inserted; it tells the user the save worked and
 * leaves the write screen. invoke builds a fresh instance for the given continuation and runs it
 * at once, and create builds one the same way for coroutine builders. The body rethrows any
 * failure passed in. Only if the fragment still has a context does it then set AppUtils.enabled,
 * show a rate-limited toast, raise AppFlags.launchCount from 0 to 1, and navigate back from
 * writeFrag.
 */
package app.diary.callbacks;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.WriteFrag;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.AppFlags;
import app.ui.AppUtils;

@DebugMetadata(c = "com.minenex.cattidiary.view.WriteFrag$insertNewDiary$2$1", f = "WriteFrag.kt", l = {}, m = "invokeSuspend")
public final class InsertDiarySuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public InsertDiarySuccess(WriteFrag fragment, Continuation<? super InsertDiarySuccess> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    public final WriteFrag fragment;

    @Override
    public Object invoke(Object o, Object o1) {
        Continuation completion = (Continuation) o1;
        return new InsertDiarySuccess(fragment, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so none of the UI steps below run.
        ResultKt.throwOnFailure(result);

        Context context = fragment.getContext();
        if (context != null) {

            WriteFrag frag = fragment;
            AppUtils.enabled = true;
            try {
                // show the toast at most once a second
                long elapsed = (long) SystemClock.elapsedRealtime();
                boolean shouldShowToast = false;
                // Example: if the last shown time was 5000 ms and now is 5600 ms, the gap is 600 <
                // 1000 and no toast appears. At 6200 ms the gap is 1200, so the toast shows and
                // the timestamp resets.
                if (elapsed - AppUtils.lastActionTime >= 1000L) {
                    AppUtils.lastActionTime = SystemClock.elapsedRealtime();
                    shouldShowToast = true;
                }
                if (shouldShowToast) {

                    Toast.makeText(context, R.string.create_diary_successful, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }

            if (AppFlags.launchCount == 0) {
                AppFlags.launchCount = 1;
            }
            frag.navigateBack(R.id.writeFrag);
            return Unit.INSTANCE;
        }

        return null;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InsertDiarySuccess(fragment, (Continuation) completion);
    }
}
