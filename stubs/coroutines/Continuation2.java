package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Bridge for a renamed library name: kotlin's ContinuationImpl, the base of a suspend function's state. */
public abstract class Continuation2 extends ContinuationImpl {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation2(Continuation completion) {
        super(completion);
    }
}
