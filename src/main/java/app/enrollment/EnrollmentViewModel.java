/*
 * Holds the enrollment UI state for the order-complete screen in one uiState flow of
 * EnrollmentState2. The constructor reads the current order once and reports its sample colors and
 * the screen view. It then launches EnrollmentCoroutine mode 0 and prepares alertDialog, and
 * submitEnrollment launches mode 1. The static setAccountExists fills the state from the shipping
 * contact and the order, and picks an account outcome.
 */
package app.enrollment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account2.EditorSource;
import app.account2.ShippingDetailsModel;
import app.account2.ShippingDetailsStore;
import app.airship.ListenerWrapper;
import app.analytics.ScreenViewParams;
import app.result.ResultData;
import app.color2.DialogData;
import app.featureflags.AppStateStore;
import app.order.Crypto;
import app.order.OrderDetailsModel;
import app.order.OrderDetailsStore;
import app.order.OrderItem;
import app.payment.model.OrderFormSource;
import app.ui.util3.ApiEnvironment;
import callbacks.ViewModelCallback;
import com.evdarex.diy.R;
import k50.c0;
import n50.j1_2;
import n50.n_2;
import palette.NetworkMonitor;
import prirevan.data.CartUseCase;
import prirevan.data.CheckoutUseCase;
import state.ThemeStore;
import app.tracking.ResourceProvider;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

public final class EnrollmentViewModel extends ViewModel {
    public final EditorSource accountUseCase;
    public final DialogData alertDialog;
    /**
     * Every use casts this to OrderDetailsStore, whose details flow supplies the line items and
     * the order id.
     */
    public final Crypto checkoutState;
    public final ThemeStore colorPrefs;
    public final ListenerWrapper colorRepository;
    public final AppStateStore navigator;
    public final ApiEnvironment orderRepository;
    public final ResourceProvider orderTracker;
    public final NetworkMonitor pageRouter;
    public final CheckoutUseCase sampleRepository;
    public final CartUseCase sampleTracker;
    public final OrderFormSource sessionPrefs;
    /**
     * Holds EnrollmentState2. setAccountExists updates it in a loop that rereads the value until k
     * accepts the new copy.
     */
    public final j1_2 uiState;

    public EnrollmentViewModel(ApiEnvironment orderRepository, CheckoutUseCase sampleRepository, CartUseCase sampleTracker, EditorSource accountUseCase, Crypto checkoutState, OrderFormSource sessionPrefs, NetworkMonitor pageRouter, ResourceProvider orderTracker, ListenerWrapper colorRepository, AppStateStore navigator, ThemeStore colorPrefs) {
        this.orderRepository = orderRepository;
        this.sampleRepository = sampleRepository;
        this.sampleTracker = sampleTracker;
        this.accountUseCase = accountUseCase;
        this.checkoutState = checkoutState;
        this.sessionPrefs = sessionPrefs;
        this.pageRouter = pageRouter;
        this.orderTracker = orderTracker;
        this.colorRepository = colorRepository;
        this.navigator = navigator;
        this.colorPrefs = colorPrefs;
        // The three strings start blank. setAccountExists later fills those positions with the
        // email, order id and first name.
        this.uiState = n_2.c(new EnrollmentState2("", "", "", false, EnrollmentState.LOADING));
        // The order is read only here at construction, so later changes to the details flow do not
        // reach the event below.
        MutableStateFlow detailsFlow = ((OrderDetailsStore)checkoutState).getDetailsFlow();
        Iterable lineItems = ((OrderDetailsModel)detailsFlow.getValue()).getLineItems();
        ArrayList colorIds = new ArrayList<>();
        for(OrderItem item: (Iterable<OrderItem>)lineItems) {
            colorIds.add(item.getIdentifier());
        }
        Iterable lineItems1 = ((OrderDetailsModel)detailsFlow.getValue()).getLineItems();
        ArrayList colorNames = new ArrayList<>();
        for(OrderItem item: (Iterable<OrderItem>)lineItems1) {
            colorNames.add(item.getName());
        }
        // Reports the ordered sample colors only when the order contains any
        if(!colorNames.isEmpty() && !colorIds.isEmpty()) {
            ListenerWrapper listenerWrapper = this.colorRepository;
            // List toString gives bracketed, comma-separated text; for example, two identifiers
            // become "[a, b]" in color_id.
            ResultData event = new ResultData("samples_confirmation");
            event.put("color_id", colorIds.toString());
            event.put("color_name", colorNames.toString());
            // The event goes straight to the wrapped listener's onResult, on the constructing
            // thread.
            listenerWrapper.listener.onResult(event);
        }
        // Logged once for each view model instance, before any enrollment coroutine starts.
        this.orderTracker.logScreenView(new ScreenViewParams("Order Complete", null, null, null, null, null, null, 0xFE));
        // Ties EnrollmentCoroutine mode 0 to viewModelScope, which is cancelled when the ViewModel
        // is cleared.
        c0.A(ViewModelKt.getViewModelScope(this), null, null, new EnrollmentCoroutine(this, null, 0), 3);
        // Dialog uses the failed-paint-perks title and message with an OK button, and its action
        // is ViewModelCallback mode 3 bound to this instance.
        this.alertDialog = new DialogData(R.string.failed_paint_perks_alert_title, Integer.valueOf(R.string.failed_paint_perks_alert_message), R.string.ok, null, new ViewModelCallback(3, this));
    }

    /** Ticks or clears the offer's join box (the screen's checkbox): CheckoutCallbackFunction case 8. */
    public final void toggleCheckbox() {
        new app.checkout2.CheckoutCallbackFunction(0, this, EnrollmentViewModel.class, "toggleCheckbox", "toggleCheckbox()V", 0, 8).invoke();
    }

    /** Joins the order to the paint-perks program when the box is ticked (EnrollmentCoroutine 1). */
    public final void submitEnrollment() {
        // Each call launches a separate EnrollmentCoroutine mode 1 in viewModelScope.
        c0.A(ViewModelKt.getViewModelScope(this), null, null, new EnrollmentCoroutine(this, null, 1), 3);
    }

    /**
     * Builds the next state from the current shipping contact's email and first name and the
     * current order id. It sets the boolean slot to false and picks ACCOUNT_EXISTS when
     * accountExists is true, otherwise NO_ACCOUNT_EXISTS.
     */
    public static final void setAccountExists(EnrollmentViewModel viewModel, boolean accountExists) {
        EditorSource accountUseCase = viewModel.accountUseCase;
        j1_2 uiState = viewModel.uiState;
        Object current;
        EnrollmentState2 state;
        ShippingDetailsStore shippingDetailsStore;
        // Retries until the updated state wins the compare-and-set
        do {
            Object value;
            current = value = uiState.getValue();
            state = (EnrollmentState2)value;
            shippingDetailsStore = (ShippingDetailsStore)accountUseCase;
        }
        // The copy is rebuilt on every retry, so a contact or order change between attempts is
        // picked up in the state that wins.
        while(!uiState.k(current,
                state.copy(shippingDetailsStore.getState().getValue().getContact().getEmail(), ((OrderDetailsStore)viewModel.checkoutState).getDetailsFlow().getValue().getId(),
                shippingDetailsStore.getState().getValue().getContact().getFirstName(), false, (accountExists ? EnrollmentState.ACCOUNT_EXISTS : EnrollmentState.NO_ACCOUNT_EXISTS))));
    }
}
