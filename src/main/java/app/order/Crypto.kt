package app.order

/** The order being placed, as the cart and the checkout fill it in. */
interface Crypto : OrderSessionSource {
    fun setOrderIds(orderId: String, userId: String)

    fun setLineItems(lineItems: ArrayList<OrderItem>)
}
