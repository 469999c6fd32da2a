/*
 * Holds an AuthenticatedUser in L$0 while ensureCommerceProfile is suspended. invokeSuspend saves
 * the resumed value in result and sets label's sign bit so the method treats the call as a
 * resumption. It then calls ensureCommerceProfile again with null and this frame.
 */
package app.session3;

import com.evdarex.diy.service.authentication.domain.AuthenticatedUser;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for PrireVanAccess.ensureCommerceProfile.
 */
public final class SessionContinuation extends ContinuationImpl {
    public AuthenticatedUser L$0;
    public Object result;
    public int label;
    public final PrireVanAccess this$0;

    public SessionContinuation(PrireVanAccess prireVanAccess, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = prireVanAccess;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensureCommerceProfile(null, this);
    }
}
