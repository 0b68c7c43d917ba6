/*
 * Two-argument suspend block whose body does nothing. Running it rethrows a failed result or
 * returns Unit, and create and invoke give each run its own instance.
 */
package app.diary.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.minenex.cattidiary.view.WriteFrag$updateDiary$3$1", f = "WriteFrag.kt", l = {}, m = "invokeSuspend")
public final class UpdateDiaryStep3Continuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public UpdateDiaryStep3Continuation(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Makes a new instance tied to the given completion; the first argument is not used.
        return (Continuation<Unit>) (Continuation) new UpdateDiaryStep3Continuation(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create is called on every invoke, and the new instance runs immediately with Unit, so
        // nothing is shared between runs.
        return ((UpdateDiaryStep3Continuation) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is thrown here; any other input simply completes with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
