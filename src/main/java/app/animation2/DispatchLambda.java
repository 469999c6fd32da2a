/*
 * Runs one of three actions chosen by the arity value fixed at construction. Branch 0 starts an
 * AnimationRunner, runs its animation with the stored state and writes the result into both the
 * runner's state value and its displayed value. Branches 1 and 2 pass the stored action data or
 * component state to an ActionLambda. create copies the two stored objects into a fresh instance
 * bound to the new continuation, and invoke builds that instance and calls invokeSuspend at once.
 * No branch returns the suspended marker, so each finishes within that single call.
 */
package app.animation2;

import unnamed.ActionLambda;
import app.currency.ComponentState;

import com.adyen.checkout.components.core.ActionComponentData;

import j40.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import p40.SuspendLambda;

import o40.CoroutineSingletons;

public final class DispatchLambda extends SuspendLambda implements Function1 {
    public final int arity;
    public final Object L$0;
    public final Object L$1;

    public DispatchLambda(Object p1, Object p2, Continuation continuation, int i) {
        super(1, continuation);
        this.arity = i;
        this.L$0 = p1;
        this.L$1 = p2;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (arity) {
            case 0:
                // The casts fix the expected types for each branch, so a mismatched L$0 or L$1
                // fails here with ClassCastException.
                return new DispatchLambda((AnimationRunner) this.L$0, this.L$1, continuation, 0);
            case 1:
                return new DispatchLambda((ActionLambda) this.L$0, (ActionComponentData) this.L$1, continuation, 1);
            default:
                // Any arity other than 0 or 1 takes this branch.
                return new DispatchLambda((ActionLambda) this.L$0, (ComponentState) this.L$1, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object continuation) {
        switch (arity) {
            case 0: {
                DispatchLambda lambda = (DispatchLambda) create((Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend's result is dropped, and invoke returns Unit for this branch.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1:
                ((DispatchLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                // Branches 1 and 2 always return false from invoke.
                return Boolean.FALSE;
            default:
                ((DispatchLambda) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Boolean.FALSE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (arity) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                AnimationRunner runner = (AnimationRunner) this.L$0;
                Object animationState = this.L$1;
                // The runner is started before runAnimation computes the value, and the same
                // result then goes to both state holders.
                AnimationRunner.startAnimation(runner);
                Object runAnimation = AnimationRunner.runAnimation(runner, animationState);
                runner.state.value.setValue(runAnimation);
                runner.displayed.setValue(runAnimation);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                ((ActionLambda) this.L$0).invoke((ActionComponentData) this.L$1);
                return Boolean.FALSE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(result);
                ((ActionLambda) this.L$0).invoke((ComponentState) this.L$1);
                return Boolean.FALSE;
        }
    }
}
