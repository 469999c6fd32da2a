/*
 * Suspension state for ChangeEmailViewModel.changeEmail. On resume it stores the result, sets the
 * sign bit of label, and re-enters changeEmail with itself as the continuation and null in the
 * argument's place.
 */
package account.security;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmailChangeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ChangeEmailViewModel this$0;

    public EmailChangeContinuation(ChangeEmailViewModel changeEmailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = changeEmailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChangeEmailViewModel.changeEmail(this.this$0, null, this);
    }
}
