/*
 * Resume frame for LtpaLoginUseCase.loginWithLtpa, with L$0 holding an LTPAResponseBody across
 * suspension. invokeSuspend saves the resumed value in result and marks label's sign bit as a
 * resumption. It then calls loginWithLtpa with two nulls and itself.
 */
package app.session3;

import com.evdarex.diy.service.authentication.data.LTPAResponseBody;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LtpaContinuation extends ContinuationImpl {
    public LTPAResponseBody L$0;
    public Object result;
    public int label;
    public final LtpaLoginUseCase this$0;

    public LtpaContinuation(LtpaLoginUseCase ltpaLoginUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = ltpaLoginUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loginWithLtpa(null, null, this);
    }
}
