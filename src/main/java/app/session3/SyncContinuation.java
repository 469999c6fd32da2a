/*
 * Carries no saved locals, only result and label. invokeSuspend stores the resumed value and sets
 * label's sign bit to mark a resumption. It then calls getAccountSafely with this frame and
 * returns whatever that call returns.
 */
package app.session3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for PrireVanAccess.getAccountSafely.
 */
public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrireVanAccess this$0;

    public SyncContinuation(PrireVanAccess prireVanAccess, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = prireVanAccess;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAccountSafely(this);
    }
}
