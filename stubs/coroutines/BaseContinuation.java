package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/** Bridge for a renamed library name: kotlin's BaseContinuationImpl, the base of a suspend lambda's state. */
public abstract class BaseContinuation extends BaseContinuationImpl {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
