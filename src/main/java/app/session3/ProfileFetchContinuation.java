/*
 * Resume frame for CreateCommerceProfileUseCase.fetchTrustedToken, with L$0 keeping a UserProfile
 * across suspension. invokeSuspend records the resumed value and sets label's sign bit so the call
 * counts as a resumption. It then calls fetchTrustedToken with null and itself.
 */
package app.session3;

import app.commerce.UserProfile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileFetchContinuation extends ContinuationImpl {
    public UserProfile L$0;
    public Object result;
    public int label;
    public final CreateCommerceProfileUseCase this$0;

    public ProfileFetchContinuation(CreateCommerceProfileUseCase createCommerceProfileUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = createCommerceProfileUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTrustedToken(null, this);
    }
}
