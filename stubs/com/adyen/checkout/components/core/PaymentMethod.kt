// Stand-in for Adyen Checkout's components core (not served here): a payment method the session
// offers, by its type ("scheme", "googlepay"), with its card brands, issuers, settings, input fields and
// apps.
package com.adyen.checkout.components.core

import model.SerializableModel

data class PaymentMethod(
    val type: String? = null,
    val name: String? = null,
    val brands: List<String>? = null,
    val brand: String? = null,
    val fundingSource: String? = null,
    val issuers: List<Issuer>? = null,
    val configuration: Configuration? = null,
    val details: List<InputDetail>? = null,
    val apps: List<AppData>? = null,
) : SerializableModel
