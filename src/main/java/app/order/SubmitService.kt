package app.order

import repository.result.Outcome

/** Submits the order being placed (SubmitOrderUseCase). */
interface SubmitService {
    suspend fun submitOrder(): Outcome<*>
}

/** The name the use case gives the same service. */
typealias OrderSubmitter = SubmitService
