package app.order

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * How many order calls in a row ended in a server error (5xx); ApiErrorHandler counts them and
 * CheckoutErrorMapper offers a retry once they reach 4.
 */
class AppCheckStore {
    val retryCount = MutableStateFlow(0)
}

/** The name the order use cases give the same store. */
typealias CoroutineScopeProvider = AppCheckStore
