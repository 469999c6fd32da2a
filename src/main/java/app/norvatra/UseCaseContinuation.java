/*
 * Resume frame for usecase.UseCaseCollector.h: on resume it stores the result, sets the sign bit
 * of label and calls h again with null as the value and itself as the continuation.
 */
package app.norvatra;

import kotlin.coroutines.Continuation;

public final class UseCaseContinuation
extends p40.c_2 {
    public Object result;
    public int label;
    public final usecase.UseCaseCollector useCase;

    public UseCaseContinuation(usecase.UseCaseCollector useCaseCollector, Continuation continuation) {
        super(continuation);
        this.useCase = useCaseCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.h(null, this);
    }
}
