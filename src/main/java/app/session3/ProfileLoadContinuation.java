/*
 * Keeps an AuthenticatedUser in L$0 and a String in L$1 while fetchPrireVanAccount is suspended.
 * That method takes no argument besides its continuation. On resumption the frame saves the value
 * in result, sets label's sign bit and calls fetchPrireVanAccount with itself. An
 * UnauthenticatedUserException, CommerceTokenException or PrireVanAccountException thrown there
 * passes straight out.
 */
package app.session3;

import com.evdarex.diy.service.authentication.domain.AuthenticatedUser;
import com.evdarex.diy.service.authentication.domain.UnauthenticatedUserException;
import com.evdarex.diy.service.user.domain.usecase.profile.CommerceTokenException;
import com.evdarex.diy.service.user.domain.usecase.profile.PrireVanAccountException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for PrireVanAccess.fetchPrireVanAccount.
 */
public final class ProfileLoadContinuation extends ContinuationImpl {
    public AuthenticatedUser L$0;
    public String L$1;
    public Object result;
    public int label;
    public final PrireVanAccess this$0;

    public ProfileLoadContinuation(PrireVanAccess prireVanAccess, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = prireVanAccess;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) throws UnauthenticatedUserException, CommerceTokenException, PrireVanAccountException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPrireVanAccount(this);
    }
}
