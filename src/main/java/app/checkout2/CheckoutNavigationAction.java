/*
 * Turns a checkout fragment and a kind code into a no-argument action that drives the contact and
 * shipping sections. Kind 0, and any kind other than 1 or 2, navigates to Initial, resets the
 * shipping details store and then reports an analytics event. Kind 1 sets the shipping screen
 * state to ScreenState(true, false) and then starts contact editing. Kind 2 starts contact editing
 * first and then returns the shipping screen state to ScreenStateDefaults.DEFAULT.
 */
package app.checkout2;

import app.account2.ShippingDetailsStore;

import app.address.ui.CheckoutShippingViewModel;
import app.address.ui.ScreenState;
import app.address.ui.ScreenStateDefaults;
import app.address.ui.State;

import app.ui.util3.Initial;

import com.evdarex.diy.feature.cart.presentation.checkout.ConsolidatedCheckoutFragment;

import kotlin.Lazy;

import n50.j1_2;

public final class CheckoutNavigationAction implements y40.a_2 {
    public final int kind;
    public final ConsolidatedCheckoutFragment fragment;

    public CheckoutNavigationAction(ConsolidatedCheckoutFragment consolidatedCheckoutFragment, int i) {
        this.kind = i;
        this.fragment = consolidatedCheckoutFragment;
    }

    @Override // y40.a_2
    public final Object invoke() {
        ConsolidatedCheckoutFragment consolidatedCheckoutFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // editorSource must be a ShippingDetailsStore at run time, or the reset step
                // throws ClassCastException after navigation has already happened.
                CheckoutViewModel2 contactInfo = consolidatedCheckoutFragment.getContactInfo();
                contactInfo.navigator.navigate(Initial.INSTANCE);
                ((ShippingDetailsStore) contactInfo.editorSource).reset();
                contactInfo.analytics.reportEvent();
                break;
            case 1:
                {
                    // paymentModel is read as a kotlin.Lazy, so the shipping view model is created
                    // on first access if it does not exist yet.
                    j1_2 shippingState = ((CheckoutShippingViewModel) ((Lazy) consolidatedCheckoutFragment.paymentModel).getValue()).uiState;
                    Object value;
                    // Rereads the state and retries until k accepts the value it read paired with
                    // a copy holding ScreenState(true, false), so a value changed in between is
                    // read again.
                    while (!shippingState.k(value = shippingState.getValue(), State.copy((State) value, null, new ScreenState(true, false), 1))) {}
                    consolidatedCheckoutFragment.getContactInfo().startEditing();
                    break;
                }
            case 2:
                {
                    consolidatedCheckoutFragment.getContactInfo().startEditing();
                    j1_2 shippingState = ((CheckoutShippingViewModel) ((Lazy) consolidatedCheckoutFragment.paymentModel).getValue()).uiState;
                    Object value;
                    while (!shippingState.k(value = shippingState.getValue(), State.copy((State) value, null, ScreenStateDefaults.DEFAULT, 1))) {}
                    return j40.a0_2.a;
                }
            default:
                CheckoutViewModel2 contactInfo2 = consolidatedCheckoutFragment.getContactInfo();
                contactInfo2.navigator.navigate(Initial.INSTANCE);
                ((ShippingDetailsStore) contactInfo2.editorSource).reset();
                contactInfo2.analytics.reportEvent();
                break;
        }
        return j40.a0_2.a;
    }
}
