/*
 * Holds the suspended state of ModelConverter.fetch: a long in J$0, the settings and the
 * evaluation in L$0 and L$1, and the resumed result and label. On resume it re-enters fetch with
 * itself.
 */
package app.messaging3;

import coroutines.Continuation2;
import evaluation.MessageEvaluation;

public final class FetchContinuation extends Continuation2 {
    public long J$0;
    public AirshipSettings L$0;
    public MessageEvaluation L$1;
    public Object result;
    public int label;
    public final ModelConverter this$0;

    public FetchContinuation(ModelConverter this$0, Continuation2 completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(0L, null, null, this);
    }
}
