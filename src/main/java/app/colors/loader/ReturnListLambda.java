/*
 * Suspend lambda of one argument that ignores its input and yields the list captured at
 * construction. invoke builds a fresh instance through create with the given continuation, then
 * runs invokeSuspend on it with UnitValue.INSTANCE.
 */
package app.colors.loader;

import java.util.List;

import runtime.UnitValue;
import intrinsics.CoroutineSuspendMarker;
import com.bumptech.glide.c_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import coroutines.SuspendLambdaBase;

public final class ReturnListLambda extends SuspendLambdaBase implements Function1 {
    public final List $list;

    public ReturnListLambda(List $list, Continuation $completion) {
        super(1, $completion);
        this.$list = $list;
    }

    @Override
    public final Continuation create(Continuation $completion) {
        // Each create call binds the same captured list reference to the new completion, so every
        // invoke runs on its own instance.
        return new ReturnListLambda(this.$list, $completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((ReturnListLambda) create((Continuation) p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSuspendMarker suspended = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        // The incoming result goes through c_2.r first; then $list itself is returned directly,
        // never the COROUTINE_SUSPENDED marker.
        c_2.r($result);
        return this.$list;
    }
}
