// Stand-in for Adyen Checkout's default analytics manager (not served here;
// app/adapters/MultiTypeAdapter.kt): holds the checkout attempt id once one is set up.
package oa

import com.adyen.checkout.components.core.internal.analytics.AnalyticsManager

class DefaultAnalyticsManager : AnalyticsManager {
    @JvmField
    var checkoutAttemptId: String? = null

    override fun getCheckoutAttemptId(): String? = checkoutAttemptId
}
