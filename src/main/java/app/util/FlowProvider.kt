package app.util

import cart.CartItem
import kotlinx.coroutines.flow.Flow

/** Hands out a flow to collect; PromoViewModel calls its runner as a function. */
interface FlowProvider {
    suspend fun fetchFlow(): Flow<List<CartItem>>

    suspend operator fun invoke(): Flow<List<CartItem>> = fetchFlow()
}
