package launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Bridge for a renamed library name: kotlinx.coroutines' launch as Java calls it. */
public final class Coroutines {
    private Coroutines() {
    }

    /** scope.launch(context, start, block); null context and start take their defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return k50.c0.A(scope, context, start, block, defaults);
    }
}
