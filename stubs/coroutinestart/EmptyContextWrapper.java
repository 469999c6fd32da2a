package coroutinestart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

/** Bridge for a renamed library name: ContextWrapper for a completion with no context. */
public class EmptyContextWrapper extends ContextWrapper {
    public EmptyContextWrapper(Continuation<Object> completion) {
        super(completion, EmptyCoroutineContext.INSTANCE);
    }
}
