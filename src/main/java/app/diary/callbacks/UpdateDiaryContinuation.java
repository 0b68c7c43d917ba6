/*
 * Holds the saved state of WriteFrag.updateDiary across suspensions. When resumed, invokeSuspend
 * stores the incoming result, marks label, and calls updateDiary again with this object so that it
 * can continue.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.view.WriteFrag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.minenex.cattidiary.view.WriteFrag", f = "WriteFrag.kt", l = {306, 307, 311, 312, 323, 324, 336}, m = "updateDiary")
public final class UpdateDiaryContinuation extends ContinuationImpl {

    // Object slot that this class only holds and never reads.
    public Object L$0;
    public Object result;
    // State number of updateDiary; only its sign bit is changed here.
    public int label;
    public final WriteFrag writeFrag;

    public UpdateDiaryContinuation(WriteFrag writeFrag, Continuation completion) {
        super(completion);
        this.writeFrag = writeFrag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept before re-entry so that updateDiary can read the value or failure it was resumed
        // with.
        this.result = obj;
        // the sign bit tells the state machine that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return WriteFrag.updateDiary(this.writeFrag, this);
    }
}
