/*
 * Exposes one MutableStateFlow under two fields, starting from a new PaymentSessionDetailsModel.
 * The field initializer runs before the constructor body, so publicFlow is never null.
 */
package app.payment.model;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DefaultResultStore implements OrderFormSource {
    public final MutableStateFlow publicFlow;
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new PaymentSessionDetailsModel());

    public DefaultResultStore() {
        this.publicFlow = this.stateFlow;
    }
}
