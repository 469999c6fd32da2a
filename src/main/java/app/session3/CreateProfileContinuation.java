/*
 * Resume frame for CreateCommerceProfileUseCase.createProfile. Its fields hold a
 * CreateProfileRequestBody in L$0, a t50.a_2 value in L$1 and two ints in I$0 and I$1 across
 * suspension. invokeSuspend stores the resumed value in result and sets label's sign bit to flag a
 * resumption. It then calls createProfile again with a null argument and itself.
 */
package app.session3;

import com.evdarex.diy.service.user.data.datasource.CreateProfileRequestBody;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateProfileContinuation extends ContinuationImpl {
    public int label;
    public CreateProfileRequestBody L$0;
    public t50.a_2 L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public final CreateCommerceProfileUseCase this$0;

    public CreateProfileContinuation(CreateCommerceProfileUseCase createCommerceProfileUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = createCommerceProfileUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createProfile(null, this);
    }
}
