package app.account2

import app.experience.ItemInfo
import app.experience.ScreenInfo
import kotlinx.coroutines.flow.MutableStateFlow

/** The contact and shipping details the checkout collects (ShippingDetailsStore). */
interface EditorSource {
    val state: MutableStateFlow<ShippingDetailsModel>

    fun reset()

    fun setContact(contactInfo: ItemInfo)

    fun updateShippingAddress(shippingInfo: ScreenInfo, suggestionRetrieved: Boolean)
}

/** The name the shipping details store and loader give the same thing. */
typealias CheckoutFormState = EditorSource
