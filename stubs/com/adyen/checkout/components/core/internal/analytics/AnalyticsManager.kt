// Stand-in for Adyen Checkout's analytics manager (checkout-core is not served here;
// app/adapters/MultiTypeAdapter.kt reads the attempt id): the id of the current checkout attempt,
// null until one is set up.
package com.adyen.checkout.components.core.internal.analytics

interface AnalyticsManager {
    fun getCheckoutAttemptId(): String?
}
