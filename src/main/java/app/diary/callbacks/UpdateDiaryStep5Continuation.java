/*
 * Runs after a diary update with the same steps as UpdateDiaryStep4Continuation. While the write
 * fragment has a context, it raises AppFlags.launchCount from 0 to 1, shows the update success
 * toast unless a toast was shown in the last second, and navigates back from the write
 * destination. create and invoke give each run a fresh instance. The throttle time
 * AppUtils.lastActionTime is also read and set by the insert continuation and by
 * UpdateDiaryStep4Continuation, so a toast from any of them holds back the others for a second.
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

@DebugMetadata(c = "com.minenex.cattidiary.view.WriteFrag$updateDiary$5$1", f = "WriteFrag.kt", l = {}, m = "invokeSuspend")
public final class UpdateDiaryStep5Continuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WriteFrag writeFrag;

    public UpdateDiaryStep5Continuation(WriteFrag writeFrag, Continuation completion) {
        super(2, completion);
        this.writeFrag = writeFrag;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateDiaryStep5Continuation(this.writeFrag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateDiaryStep5Continuation) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A detached fragment has no context: no flag, toast or navigation happens, and null is
        // returned.
        Context context = this.writeFrag.getContext();
        if (context != null) {
            WriteFrag writeFrag = this.writeFrag;
            // Only a count of 0 is raised to 1, and this happens before the toast is tried.
            if (AppFlags.launchCount == 0) {
                AppFlags.launchCount = 1;
            }
            try {
                // show the toast at most once per second
                boolean updateDiarySuccess = false;
                // Example: with lastActionTime 2000 and now 2999 the gap is 999, so no toast. At
                // 3000 the gap is exactly 1000, which passes the >= test, and lastActionTime
                // becomes 3000.
                if (SystemClock.elapsedRealtime() - AppUtils.lastActionTime >= ((long) 1000)) {
                    AppUtils.lastActionTime = SystemClock.elapsedRealtime();
                    updateDiarySuccess = true;
                }
                if (updateDiarySuccess) {
                    Toast.makeText(context, R.string.update_diary_successful, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception unused) {
            }
            // Navigation still happens when the toast throws, because that exception is caught and
            // ignored above.
            writeFrag.navigateBack(R.id.writeFrag);
            return Unit.INSTANCE;
        }
        return null;
    }
}
