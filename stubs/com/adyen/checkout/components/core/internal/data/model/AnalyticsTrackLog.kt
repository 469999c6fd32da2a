// Stand-in for Adyen Checkout's components core (not served here): a log event of the checkout's
// analytics; id is required, the rest may be absent.
package com.adyen.checkout.components.core.internal.data.model

import model.SerializableModel

data class AnalyticsTrackLog(
    val id: String,
    val timestamp: Long?,
    val component: String?,
    val type: String?,
    val subType: String?,
    val result: String?,
    val target: String?,
    val message: String?,
) : SerializableModel
