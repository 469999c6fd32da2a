/*
 * Holds the suspended state of MessagingRepository.resolveAccess: a saved String in L$0, the
 * latest resumed result and a label. On resume it sets the sign bit of label and calls
 * resolveAccess again, passing null for both arguments and itself as the continuation.
 */
package app.messaging3;

import coroutines.Continuation2;
import repository.MessagingRepository;

public final class AccessContinuation extends Continuation2 {
    public String L$0;
    public Object result;
    public int label;
    public final MessagingRepository this$0;

    public AccessContinuation(MessagingRepository messagingRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = messagingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveAccess(null, null, this);
    }
}
