package app.form;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.IntCompanionObject;

import continuations.BaseContinuation;

public final class PollingContinuation extends BaseContinuation {
    public final InteractionType owner;
    public Object result;
    public int resumeState;

    public PollingContinuation(InteractionType interactionType, Continuation continuation) {
        super(continuation);
        this.owner = interactionType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= IntCompanionObject.MIN_VALUE;
        // The value returned by handle is passed on, so resuming this continuation yields
        // either its result or the suspended marker.
        return this.owner.handle(null, this);
    }
}
