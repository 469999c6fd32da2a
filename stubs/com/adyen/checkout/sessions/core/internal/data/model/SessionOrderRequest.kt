// Stand-in for Adyen Checkout's sessions module (not served here): the request that opens a partial
// order in a session.
package com.adyen.checkout.sessions.core.internal.data.model

import model.SerializableModel

data class SessionOrderRequest(val sessionData: String) : SerializableModel
