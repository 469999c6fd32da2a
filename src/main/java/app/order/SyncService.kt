package app.order

import orderapi.OrderApi

/** Keeps the order of the checkout in step with the order service (its store, API and retries). */
class SyncService(
    val store: Crypto,
    val orderApi: OrderApi,
    val retryState: AppCheckStore,
)
