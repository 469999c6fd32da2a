/*
 * Suspend lambda that resets the view model's uiState. create makes a fresh instance of the same
 * kind for a new continuation, invoke runs that instance's body at once, and invokeSuspend does
 * the reset. Both kinds do the same work: each passes the resumed value to
 * com.bumptech.glide.c_2.r, then swaps in a copy of the state built with null fields and 31.
 */
package app.colordetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateResetCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final ColorToolViewModel viewModel;

    public StateResetCoroutine(ColorToolViewModel viewModel, Continuation continuation, int kind) {
        // Arity 2 matches the pair of scope and continuation that invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        switch (kind) {
            case 0:
                return new StateResetCoroutine(viewModel, continuation, 0);
            default:
                return new StateResetCoroutine(viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (kind) {
            case 0:
                {
                    StateResetCoroutine coroutine = (StateResetCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    // The body has no suspension point, so calling invokeSuspend directly finishes
                    // the reset before invoke returns Unit, and its return value is not needed.
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    StateResetCoroutine coroutine = (StateResetCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ColorToolViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    com.bumptech.glide.c_2.r(o);
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    // Retry until the state is swapped atomically
                    while (!uiState.compareAndSet(value = uiState.getValue(), ColorToolUiState.copy((ColorToolUiState) value, null, null, null, null, 31))) {}
                    return unit;
                }
            default:
                {
                    com.bumptech.glide.c_2.r(o);
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    // This is the same loop as kind 0: a concurrent writer only causes another
                    // read and retry, so its update is not overwritten with a stale copy.
                    while (!uiState.compareAndSet(value = uiState.getValue(), ColorToolUiState.copy((ColorToolUiState) value, null, null, null, null, 31))) {}
                    return unit;
                }
        }
    }
}
