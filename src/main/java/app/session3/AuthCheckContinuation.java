/*
 * Stores the value that fetchAuthUid resumes with in result, and sets label's sign bit to flag a
 * resumption. It then re-enters fetchAuthUid with itself so that the method continues where it
 * suspended. An UnauthenticatedUserException thrown there propagates out of invokeSuspend
 * unchanged.
 */
package app.session3;

import com.evdarex.diy.service.authentication.domain.UnauthenticatedUserException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for PrireVanAccess.fetchAuthUid.
 */
public final class AuthCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PrireVanAccess this$0;

    public AuthCheckContinuation(PrireVanAccess prireVanAccess, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = prireVanAccess;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) throws UnauthenticatedUserException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAuthUid(this);
    }
}
