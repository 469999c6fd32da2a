/*
 * Holds the suspended state of the static MessageEvaluation.resolveAudience: an Audience in L$0,
 * two strings in L$1 and L$2, and the resumed result and label. On resume it passes the owning
 * evaluation and itself.
 */
package app.messaging3;

import coroutines.Continuation2;
import evaluation.MessageEvaluation;

public final class ResolveAudienceContinuation extends Continuation2 {
    public Audience L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final MessageEvaluation this$0;

    public ResolveAudienceContinuation(MessageEvaluation messageEvaluation, Continuation2 completion) {
        super(completion);
        this.this$0 = messageEvaluation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MessageEvaluation.resolveAudience(this.this$0, null, null, null, this);
    }
}
