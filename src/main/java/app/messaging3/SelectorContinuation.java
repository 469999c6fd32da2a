/*
 * Holds the resumed result and label for MessagingRepository.evaluateSelector. On resume it sets
 * label's sign bit and re-enters evaluateSelector with a null argument and itself.
 */
package app.messaging3;

import coroutines.Continuation2;
import repository.MessagingRepository;

public final class SelectorContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final MessagingRepository this$0;

    public SelectorContinuation(MessagingRepository messagingRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = messagingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.evaluateSelector(null, this);
    }
}
