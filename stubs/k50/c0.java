package k50;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Bridge for an obfuscated name: kotlinx.coroutines' builders as Java calls them. */
public final class c0 {
    private c0() {
    }

    /** scope.launch(context, start, block); null context and start take their defaults. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job A(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope,
                context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start,
                block);
    }

    /** context.ensureActive(): throws the cancellation when the context's job is no longer active. */
    public static void o(CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }
}
