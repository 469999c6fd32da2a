/*
 * Payment component data plus boolean queries for available, empty and valid.
 */
package app.currency;

import com.adyen.checkout.components.core.PaymentComponentData;

public interface ComponentState {
    PaymentComponentData getData();
    boolean isAvailable();
    boolean isEmpty();
    boolean isValid();
}
