// Stand-in for Adyen Checkout's sessions module (not served here): the payment session's settings
// (storing card details, instalments, removing stored methods).
package com.adyen.checkout.sessions.core

import app.model.ModelSerializer
import app.serial.TypeDispatcher
import model.SerializableModel

data class SessionSetupConfiguration(
    val enableStoreDetails: Boolean?,
    val showInstallmentAmount: Boolean,
    val installmentOptions: Map<String, SessionSetupInstallmentOptions?>?,
    val showRemovePaymentMethodButton: Boolean?,
) : SerializableModel {
    companion object {
        /** The session settings' case of the serializers' dispatcher. */
        @Suppress("UNCHECKED_CAST")
        val SERIALIZER = TypeDispatcher(3) as ModelSerializer<SessionSetupConfiguration>
    }
}
