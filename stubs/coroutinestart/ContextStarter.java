package coroutinestart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Bridge for a renamed library name: a continuation that, once resumed, runs [block] on [receiver]. */
public class ContextStarter extends ContextWrapper {
    @SuppressWarnings("rawtypes")
    public ContextStarter(Continuation<Object> completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context, block, receiver);
    }
}
