package p40;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Bridge for an obfuscated name: kotlin's SuspendLambda, the base of a suspend lambda's class. */
public abstract class i_2 extends SuspendLambda {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
