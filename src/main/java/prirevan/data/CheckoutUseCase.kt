package prirevan.data

import repository.result.results

/** Whether the order just placed can join the paint-perks program (StoredPrireVanRepository). */
interface CheckoutUseCase {
    suspend fun fetchStoredPrireVan(): results
}
