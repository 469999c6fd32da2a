/*
 * Runs OnboardingViewModel's two prompt actions as one coroutine class, with classId choosing the
 * branch. A value of 0 sets uiState to ReadyState and keeps isAuthEnabled. Any other value sets
 * the colour state to ColorsLoaded and then calls DeepLinkNavigator.navigateToLogin. create builds
 * a fresh instance bound to the same view model, and invoke runs that instance at once and returns
 * Unit. Neither branch suspends, so each run completes within a single invokeSuspend call.
 */
package app.navigation;

import colors.ColorsLoaded;
import app.colors.StateHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import n50.j1_2;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    public final OnboardingViewModel this$0;

    public StateUpdateCoroutine(OnboardingViewModel onboardingViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.this$0 = onboardingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new StateUpdateCoroutine(this.this$0, continuation, 0);
            // Any id other than 0 is rebuilt as 1. This behaves the same, because invokeSuspend
            // treats only 0 as a separate case.
            default:
                return new StateUpdateCoroutine(this.this$0, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                StateUpdateCoroutine stateUpdateCoroutine = (StateUpdateCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                stateUpdateCoroutine.invokeSuspend(unit);
                return unit;
            default:
                StateUpdateCoroutine stateUpdateCoroutine2 = (StateUpdateCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                stateUpdateCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        OnboardingViewModel onboardingViewModel = this.this$0;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(obj);
                j1_2 stateFlow = onboardingViewModel.uiState;
                Object expected;
                boolean isAuthEnabled;
                // Retry until the state is swapped without a concurrent change
                do {
                    Object value;
                    // The current value is read on each try so that isAuthEnabled survives. For
                    // example, ScreenState(IdleState, true) becomes ScreenState(ReadyState, true).
                    expected = value = stateFlow.getValue();
                    isAuthEnabled = ((ScreenState) value).isAuthEnabled;
                } while (!stateFlow.k(expected, new ScreenState(ReadyState.INSTANCE, isAuthEnabled)));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.r(obj);
                StateHolder stateHolder = onboardingViewModel.stateHolder;
                ColorsLoaded colorsLoaded = ColorsLoaded.INSTANCE;
                // The colour state is published before navigation starts. Swapping these two steps
                // would let sign-in open before ColorsLoaded is set.
                stateHolder.state.setValue(colorsLoaded);
                onboardingViewModel.deepLinkNavigator.navigateToLogin();
                return unit;
        }
    }
}
