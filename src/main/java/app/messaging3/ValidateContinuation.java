/*
 * Holds the resumed result and label for ModelConverter.validate. On resume it sets label's sign
 * bit and re-enters validate with a null argument and itself.
 */
package app.messaging3;

import coroutines.Continuation2;

public final class ValidateContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ModelConverter this$0;

    public ValidateContinuation(ModelConverter this$0, Continuation2 completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validate(null, this);
    }
}
