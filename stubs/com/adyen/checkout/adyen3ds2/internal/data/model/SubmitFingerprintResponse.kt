// Stand-in for Adyen Checkout's 3D Secure 2 module (not served here): the payment service's answer to a
// submitted device fingerprint (the next action, its type, the details to send back).
package com.adyen.checkout.adyen3ds2.internal.data.model

import com.adyen.checkout.components.core.action.Action
import model.SerializableModel

data class SubmitFingerprintResponse(val action: Action?, val type: String?, val details: String?) : SerializableModel
