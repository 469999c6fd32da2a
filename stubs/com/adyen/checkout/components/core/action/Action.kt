// Stand-in for Adyen Checkout's components core (not served here): an action the payment service asks
// the shopper to take (redirect, 3D Secure, await).
package com.adyen.checkout.components.core.action

import model.SerializableModel

open class Action(val type: String? = null) : SerializableModel
