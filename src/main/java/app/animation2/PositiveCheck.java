/*
 * Suspending predicate over a number. invoke converts its first argument to a float, builds a
 * fresh instance holding it through create, and runs invokeSuspend at once, which yields true only
 * when the float is greater than zero. Zero, negative values and NaN all give false.
 */
package app.animation2;

import j40.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import o40.CoroutineSingletons;

import p40.SuspendLambda;

public final class PositiveCheck extends SuspendLambda implements Function2 {
    public float F$0;

    public PositiveCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The arity 2 matches the two parameters of Function2: the value and the continuation.
        PositiveCheck positiveCheck = new PositiveCheck(2, continuation);
        // Any Number is accepted; any other argument fails this cast.
        positiveCheck.F$0 = ((Number) value).floatValue();
        return positiveCheck;
    }

    @Override
    public final Object invoke(Object value, Object cont) {
        float floatValue = ((Number) value).floatValue();
        Continuation continuation = (Continuation) cont;
        PositiveCheck positiveCheck = (PositiveCheck) create(Float.valueOf(floatValue), continuation);
        Unit unit = Unit.INSTANCE;
        return positiveCheck.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.r(result);
        return Boolean.valueOf(this.F$0 > 0.0f);
    }
}
