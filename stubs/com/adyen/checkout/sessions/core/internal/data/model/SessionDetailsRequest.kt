// Stand-in for Adyen Checkout's sessions core (not served here): the request that sends a payment's
// details within a session.
package com.adyen.checkout.sessions.core.internal.data.model

import model.SerializableModel
import org.json.JSONObject

data class SessionDetailsRequest(
    val sessionData: String,
    val paymentData: String?,
    val details: JSONObject?,
) : SerializableModel
