package coroutinestart;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Bridges for renamed library names: the continuations kotlin's createCoroutineFromSuspendFunction
 * makes (RestrictedContinuationImpl, ContinuationImpl). A wrapper hands a suspend function's result
 * to its completion; a starter, once resumed, runs a suspend lambda on its receiver.
 */
public class ContextWrapper extends BaseContinuation {
    private final CoroutineContext context;
    private final Function2<Object, Object, Object> block;
    private final Object receiver;
    private int label;

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected ContextWrapper(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion);
        this.context = context;
        this.block = block;
        this.receiver = receiver;
    }

    public ContextWrapper(Continuation<Object> completion, CoroutineContext context) {
        this(completion, context, null, null);
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (block != null && label == 0) {
            label = 1;
            return block.invoke(receiver, this);
        }
        return result;
    }
}
