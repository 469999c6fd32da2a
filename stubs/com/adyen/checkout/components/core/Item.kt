// Stand-in for Adyen Checkout's components core (not served here): an item of a payment method
// (an issuer or a bank), by id and name.
package com.adyen.checkout.components.core

import model.SerializableModel

data class Item(val id: String?, val name: String?) : SerializableModel
