// Stand-in for Adyen Checkout's sessions module (not served here): the request that removes a stored
// payment method from the session.
package com.adyen.checkout.sessions.core.internal.data.model

import model.SerializableModel

data class SessionDisableTokenRequest(val sessionData: String, val storedPaymentMethodId: String) : SerializableModel
