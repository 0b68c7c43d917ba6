/*
 * Two-argument suspend block that performs no action. invokeSuspend only rethrows a failed result
 * and otherwise returns Unit. create and invoke build a fresh instance for each run.
 */
package app.diary.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.minenex.cattidiary.view.WriteFrag$updateDiary$2$1", f = "WriteFrag.kt", l = {}, m = "invokeSuspend")
public final class UpdateDiaryStep2Continuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public UpdateDiaryStep2Continuation(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a new instance for the given completion; the first argument is ignored.
        return (Continuation<Unit>) (Continuation) new UpdateDiaryStep2Continuation(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call makes a new instance through create and runs it at once with Unit as input, so
        // no state carries over between calls.
        return ((UpdateDiaryStep2Continuation) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws the held exception if the incoming result is a failure; otherwise the block
        // finishes with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
