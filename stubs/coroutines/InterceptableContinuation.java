package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Bridge for a renamed library name: kotlin's ContinuationImpl as a continuation that can be intercepted. */
public abstract class InterceptableContinuation extends ContinuationImpl {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public InterceptableContinuation(Continuation completion) {
        super(completion);
    }
}
