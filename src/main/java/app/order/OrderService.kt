package app.order

/** Creates the order for the cart's samples on the order service (OrderCreator). */
interface OrderService {
    suspend fun createOrder(): Any
}
