/*
 * Holds the suspended state of Selector.evaluate: a long in J$0, the settings and the evaluation
 * in L$0 and L$1, a List in L$2 and an Iterator in L$3, plus the resumed result and label. On
 * resume it re-enters evaluate with itself.
 */
package app.messaging3;

import coroutines.Continuation2;
import evaluation.MessageEvaluation;
import java.util.Iterator;
import java.util.List;

public final class SelectorEvaluationContinuation extends Continuation2 {
    public int label;
    public long J$0;
    public AirshipSettings L$0;
    public MessageEvaluation L$1;
    public List L$2;
    public Iterator L$3;
    public Object result;
    public final Selector this$0;

    public SelectorEvaluationContinuation(Selector this$0, Continuation2 completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.evaluate(0L, null, null, this);
    }
}
