/*
 * Suspend body with two behaviours picked by caseIndex. Index 0 passes the loginEntryNavGraph id,
 * wrapped by q_2.c, to the view model's accountRepository.popBackStackIds. Any other index hands a
 * VerifyEmailResumeCoroutine with mode 1 to c0.A and then clears the first flag of the UI state.
 * invoke builds a fresh copy through create and runs invokeSuspend on it directly, so the work is
 * done before invoke returns Unit.
 */
package app.completeprofile;

import androidx.lifecycle.i1_2;

import k40.q_2;

import k50.c0;
import kotlin.ResultKt;
import com.evdarex.diy.R;

import lambdas.SuspendLambdaBase;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import suspension.CoroutineSuspendMarker;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NavigationSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final int caseIndex;
    public final VerifyEmailViewModel viewModel;

    public NavigationSuspendLambda(VerifyEmailViewModel verifyEmailViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.viewModel = verifyEmailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope argument is ignored. Any index other than 0 becomes 1, which
        // invokeSuspend handles in its default branch.
        switch (this.caseIndex) {
            case 0:
                return new NavigationSuspendLambda(this.viewModel, continuation, 0);
            default:
                return new NavigationSuspendLambda(this.viewModel, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        CoroutineScope coroutineScopeHolder = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Neither branch suspends, so the value invokeSuspend returns is discarded and
                // Unit is returned instead.
                NavigationSuspendLambda navigationSuspendLambda = (NavigationSuspendLambda) create(coroutineScopeHolder, continuation);
                Unit unit = Unit.INSTANCE;
                navigationSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                NavigationSuspendLambda navigationSuspendLambda2 = (NavigationSuspendLambda) create(coroutineScopeHolder, continuation);
                Unit unit2 = Unit.INSTANCE;
                navigationSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        VerifyEmailViewModel verifyEmailViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failed kotlin Result, before any work is
                // done.
                ResultKt.throwOnFailure(obj);
                verifyEmailViewModel.accountRepository.popBackStackIds(q_2.c(Integer.valueOf(R.id.loginEntryNavGraph)));
                break;
            default:
                CoroutineSuspendMarker coroutineSuspendMarker2 = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                c0.A(i1_2.d(verifyEmailViewModel), null, null, new VerifyEmailResumeCoroutine(verifyEmailViewModel, null, 1), 3);
                MutableStateFlow mutableStateFlow = verifyEmailViewModel.uiState;
                // Retries until the state update is applied atomically.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    VerifyEmailState verifyEmailState = (VerifyEmailState) value;
                    // The copy sets the first field to false and carries hasOpenedEmail,
                    // socialProvider and progressIndicatorState over. compareAndSet fails if
                    // another writer replaced the value after getValue, and the loop then rebuilds
                    // the copy from the newer state.
                    if (mutableStateFlow.compareAndSet(value, verifyEmailState.copy(false, verifyEmailState.getHasOpenedEmail(), verifyEmailState.getSocialProvider(), verifyEmailState.getProgressIndicatorState()))) {
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
