package app.account2

import repository.result.Outcome

/** Sends the stored contact and shipping address to the order (OrderSubmitter). */
interface InteractionType {
    suspend fun submitOrder(): Outcome<Unit>
}
