/*
 * View model for the billing and payment step. On creation it resets the progress state held by
 * checkoutState to Idle and records a screen view. Its two payment outcome methods then either
 * launch the order submit coroutine in viewModelScope or publish an error dialog through
 * cartRepository's state. Field names and the types they hold differ; for example, analytics holds
 * the ResourceProvider used for tracking, so go by the types.
 */
package app.cart.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account2.EditorSource;
import app.color2.DialogData;
import app.analytics.ScreenViewParams;
import app.nav.deeplink.DeepLinkNavigator;
import app.order.SubmitService;
import app.payment.SessionFetcher;
import app.ui.util3.ApiEnvironment;
import app.ui.util3.Idle;
import app.ui.util3.ProgressIndicatorState;

import checkout.card.ErrorMessage;

import com.evdarex.diy.R;

import coroutines.Coroutines;

import kotlinx.coroutines.flow.MutableStateFlow;

import palette.CheckoutErrorMapper;

import resources.ResourceProvider;

import state.DataState;
import state.ThemeStore;

/** ViewModel for the checkout billing/payment information screen. */
public final class CheckoutViewModel extends ViewModel {
    public final DeepLinkNavigator colorRepository;
    public final SubmitService paymentRepository;
    public final ThemeStore cartRepository;
    public final ApiEnvironment checkoutState;
    public final SessionFetcher orderService;
    public final ResourceProvider analytics;
    public final CheckoutErrorMapper navigator;
    public final EditorSource formValidator;

    public CheckoutViewModel(DeepLinkNavigator deepLinkNavigator, SubmitService paymentRepository, ThemeStore cartRepository, ApiEnvironment checkoutState, SessionFetcher sessionFetcher, ResourceProvider resourceProvider, CheckoutErrorMapper checkoutErrorMapper, EditorSource editorSource) {
        this.colorRepository = deepLinkNavigator;
        this.paymentRepository = paymentRepository;
        this.cartRepository = cartRepository;
        this.checkoutState = checkoutState;
        this.orderService = sessionFetcher;
        this.analytics = resourceProvider;
        this.navigator = checkoutErrorMapper;
        this.formValidator = editorSource;
        // This compareAndSet loop reads the current value and retries until it swaps in Idle. The
        // state therefore ends as Idle whatever it held before, even if another writer changes it
        // between the read and the swap.
        ProgressIndicatorState progressIndicatorState = Idle.INSTANCE;
        MutableStateFlow mutableStateFlow = checkoutState.getState();
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, progressIndicatorState));
        // This runs once per instance, so a screen view is recorded each time a new
        // CheckoutViewModel is constructed, not each time the screen is shown.
        resourceProvider.track(new ScreenViewParams("Checkout - Billing/Payment Information", null, null, null, null, null, null, 254));
    }

    /** The card payment is authorised (or the order needs none): the order is submitted (OrderSubmitContinuation kind 0). */
    public final void onPaymentAuthorized() {
        // The method returns before the order is submitted, and the work stops if the view model
        // is cleared first.
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, null, new OrderSubmitContinuation(this, null, 0), 3);
    }

    /** The card payment was refused: its error shows in the checkout's error dialog and the order is not placed. */
    public final void onPaymentNotAuthorized(ErrorMessage error) {
        // setValue replaces whatever the state held, so a newer refusal replaces an earlier
        // dialog. error must not be null because its title and body are read. The dialog's button
        // uses R.string.ok.
        cartRepository.getState().setValue(new DataState(new DialogData(error.getTitle(), error.getBody(), R.string.ok, null)));
    }
}
