package app.payment

import repository.result.Result

/** Opens the payment session of the order being placed (SessionFetcherImpl). */
interface SessionFetcher {
    suspend fun requestSession(): Result<*>
}
