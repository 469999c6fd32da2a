package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Bridge for a renamed library name: kotlinx.coroutines' launch as Java calls it (k50.c0.A). */
public final class Coroutines {
    private Coroutines() {
    }

    /** scope.launch(context, start, block); null context and start take their defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return k50.c0.A(scope, context, start, block, defaults);
    }

    /** scope.async(context, block), awaited with the caller's continuation; a null context takes its default. */
    @SuppressWarnings("unchecked")
    public static DeferredCall async(CoroutineScope scope, CoroutineContext context, Object block, int defaults) {
        CoroutineContext used = context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        return new DeferredCall(kotlinx.coroutines.BuildersKt.async(scope, used, CoroutineStart.DEFAULT, (Function2) block));
    }

    /** delay(millis) with the caller's continuation. */
    public static Object delay(long millis, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }
}
