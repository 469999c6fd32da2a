package coroutinestart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** Bridge for a renamed library name: ContextStarter for a completion with no context. */
public class EmptyContextStarter extends ContextStarter {
    @SuppressWarnings("rawtypes")
    public EmptyContextStarter(Continuation<Object> completion, Object receiver, Function2 block) {
        super(completion, EmptyCoroutineContext.INSTANCE, block, receiver);
    }
}
