/*
 * A no-argument action bound to a SamplesCartFragment, whose kind selects what it does with the
 * fragment's view model. Kind 0 only logs the "Cart - View Cart" screen view. Every other kind
 * also starts several coroutines in the view model's scope.
 */
package app.cart.ui;

import app.analytics.ScreenViewParams;

import androidx.lifecycle.ViewModelKt;

import base.UnitValue;

import callbacks.Action;

import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment;

import coroutines.Coroutines;

public final class SamplesCartClickAction implements Action {
    public final int kind;
    public final SamplesCartFragment fragment;

    public SamplesCartClickAction(SamplesCartFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().stringProvider.logScreenView(new ScreenViewParams("Cart - View Cart", null, null, null, null, null, null, 254));
                break;
            default: {
                // The view model is fetched once, so every launch and the log target the same
                // instance. The three CheckoutSyncLambda jobs differ only by their last argument:
                // 1 and 0 start before the screen view is logged and 3 starts after it.
                CheckoutViewModel checkoutViewModel = this.fragment.getViewModel();
                Coroutines.launch(ViewModelKt.getViewModelScope(checkoutViewModel), null, null, new CartViewModelAction(checkoutViewModel, null, 3), 3);
                Coroutines.launch(ViewModelKt.getViewModelScope(checkoutViewModel), null, null, new CheckoutSyncLambda(checkoutViewModel, null, 1), 3);
                Coroutines.launch(ViewModelKt.getViewModelScope(checkoutViewModel), null, null, new CheckoutSyncLambda(checkoutViewModel, null, 0), 3);
                checkoutViewModel.stringProvider.logScreenView(new ScreenViewParams("Cart - View Cart", null, null, null, null, null, null, 254));
                Coroutines.launch(ViewModelKt.getViewModelScope(checkoutViewModel), null, null, new CheckoutSyncLambda(checkoutViewModel, null, 3), 3);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
