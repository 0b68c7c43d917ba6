/*
 * Runs after a new diary is inserted. While the write fragment still has a context, it sets
 * AppUtils.enabled, shows a success toast unless a toast was shown in the last second, raises
 * AppFlags.launchCount from 0 to 1 and navigates back from the write destination. create makes a
 * copy bound to a new completion, and invoke runs that copy with Unit. The throttle time
 * AppUtils.lastActionTime is also read and set by the update continuations, so a toast from any of
 * them holds back the others for a second.
 */
package app.diary.callbacks;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import app.ui.AppFlags;
import app.ui.AppUtils;
import com.minenex.cattidiary.R;
import com.minenex.cattidiary.view.WriteFrag;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.minenex.cattidiary.view.WriteFrag$insertNewDiary$3$1", f = "WriteFrag.kt", l = {}, m = "invokeSuspend")
public final class InsertDiaryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WriteFrag writeFrag;

    public InsertDiaryContinuation(WriteFrag writeFrag, Continuation completion) {
        super(2, completion);
        this.writeFrag = writeFrag;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InsertDiaryContinuation(this.writeFrag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InsertDiaryContinuation) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Without a context the fragment is detached: no flag, toast or navigation happens, and
        // null is returned.
        Context context = this.writeFrag.getContext();
        if (context != null) {
            WriteFrag writeFrag = this.writeFrag;
            AppUtils.enabled = true;
            try {
                // show the toast at most once per second
                boolean createNewDiary = false;
                // Example: with lastActionTime 5000 and now 5600 the gap is 600, so no toast. At
                // 6200 the gap is 1200, so the toast shows and lastActionTime becomes 6200.
                if (SystemClock.elapsedRealtime() - AppUtils.lastActionTime >= ((long) 1000)) {
                    AppUtils.lastActionTime = SystemClock.elapsedRealtime();
                    createNewDiary = true;
                }
                if (createNewDiary) {
                    Toast.makeText(context, R.string.create_diary_successful, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception unused) {
            }
            // Only a zero count is raised to 1; larger counts stay as they are.
            if (AppFlags.launchCount == 0) {
                AppFlags.launchCount = 1;
            }
            // Navigation still happens when the toast throws, because that exception is caught and
            // ignored above.
            writeFrag.navigateBack(R.id.writeFrag);
            return Unit.INSTANCE;
        }
        return null;
    }
}
