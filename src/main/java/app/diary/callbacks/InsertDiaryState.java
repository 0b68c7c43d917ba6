/*
 * Holds the suspended state of WriteFrag.insertNewDiary so that it can be resumed. The fields
 * savedState, result and label keep its progress between suspension points.
 */
package app.diary.callbacks;

import com.minenex.cattidiary.view.WriteFrag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.minenex.cattidiary.view.WriteFrag", f = "WriteFrag.kt", l = {373, 374, 386, 387}, m = "insertNewDiary")
public final class InsertDiaryState extends ContinuationImpl {
    public InsertDiaryState(WriteFrag fragment, Continuation<? super InsertDiaryState> completion) {
        super((Continuation) completion);
        this.fragment = fragment;
    }

    public final WriteFrag fragment;

    public Object savedState;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the delivered result and marks label, then calls insertNewDiary again with this
        // same object so it carries on from the saved state.
        this.label |= 0x80000000;

        return WriteFrag.insertNewDiary(fragment, this);
    }
}
