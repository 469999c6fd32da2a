package app.session3;

import com.evdarex.diy.service.user.domain.usecase.profile.PrireVanAccountException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for PrireVanAccess.resolveProfileId.
 */
public final class PrireVanContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrireVanAccess this$0;

    public PrireVanContinuation(PrireVanAccess prireVanAccess, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = prireVanAccess;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) throws PrireVanAccountException {
        this.result = obj;
        // The sign bit marks this call as a resumption. A PrireVanAccountException passes
        // straight out.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveProfileId(null, null, null, this);
    }
}
