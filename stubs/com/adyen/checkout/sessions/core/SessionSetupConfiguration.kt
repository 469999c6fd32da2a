// Stand-in for Adyen Checkout's sessions module (not served here): the payment session's settings
// (storing card details, instalments, removing stored methods).
package com.adyen.checkout.sessions.core

import model.SerializableModel

data class SessionSetupConfiguration(
    val enableStoreDetails: Boolean?,
    val showInstallmentAmount: Boolean,
    val installmentOptions: Map<String, SessionSetupInstallmentOptions?>?,
    val showRemovePaymentMethodButton: Boolean?,
) : SerializableModel
