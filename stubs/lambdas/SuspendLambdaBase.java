package lambdas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Bridge for an obfuscated name: the base of a suspend lambda's class (kotlin's SuspendLambda
 * without its typed FunctionBase, so a subclass may implement a raw Function2). A coroutine
 * started on it runs create(receiver, completion).invokeSuspend, as with SuspendLambda.
 */
public abstract class SuspendLambdaBase extends ContinuationImpl {
    /** How many parameters the lambda takes, its receiver included. */
    public final int arity;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }
}
