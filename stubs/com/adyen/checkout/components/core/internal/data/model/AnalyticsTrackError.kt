// Stand-in for Adyen Checkout's components core (not served here): an error event of the checkout's
// analytics; id is required, the rest may be absent.
package com.adyen.checkout.components.core.internal.data.model

import model.SerializableModel

data class AnalyticsTrackError(
    val id: String,
    val timestamp: Long?,
    val component: String?,
    val errorType: String?,
    val code: String?,
    val target: String?,
    val message: String?,
) : SerializableModel
