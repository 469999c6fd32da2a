/*
 * A Function0 callback that starts an OrderSubmitContinuation of kind 1 in the view model's
 * viewModelScope and returns Unit. Every caseIndex value reaches the same launch. The scope ties
 * the submit to the view model's lifetime, so it is cancelled when the view model is cleared.
 */
package app.cart.payment;

import androidx.lifecycle.ViewModelKt;

import coroutines.Coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that launches the order submit coroutine on the checkout view model's scope.
 * Both cases launch the same work.
 */
public final class CheckoutLauncher implements Function0 {
    /**
     * Any value works here: 0 takes the first branch and every other value takes the default
     * branch.
     */
    public final int caseIndex;
    public final CheckoutViewModel viewModel;

    public CheckoutLauncher(CheckoutViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                CheckoutViewModel viewModel = this.viewModel;
                // This passes kind 1, while onPaymentAuthorized passes kind 0. launch returns at
                // once, so invoke does not wait for the submit to finish.
                Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new OrderSubmitContinuation(viewModel, null, 1), 3);
                return Unit.INSTANCE;
            default:
                CheckoutViewModel viewModel2 = this.viewModel;
                Coroutines.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new OrderSubmitContinuation(viewModel2, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
