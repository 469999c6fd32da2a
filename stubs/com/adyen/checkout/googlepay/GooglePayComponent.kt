// Stand-in for Adyen Checkout's Google Pay library (not served here): the Google Pay component that
// the checkout's PaymentScreen makes from a prepared session; it shows no Google Pay sheet and pays nothing.
package com.adyen.checkout.googlepay

import android.app.Application
import androidx.fragment.app.Fragment
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.sessions.core.CheckoutSession
import com.adyen.checkout.sessions.core.SessionComponentCallback

class GooglePayComponent private constructor() {
    /** Makes the component for a fragment, a session and the Google Pay payment method. */
    class Provider {
        fun get(
            fragment: Fragment,
            checkoutSession: CheckoutSession,
            paymentMethod: PaymentMethod,
            configuration: GooglePayConfiguration,
            application: Application,
            componentCallback: SessionComponentCallback<GooglePayComponentState>,
            key: String?,
        ): GooglePayComponent = GooglePayComponent()
    }

    companion object {
        @JvmField val PROVIDER = Provider()
    }
}
