package prirevan.data

import repository.result.results

/** Whether the shopper of the order just placed is a paint-perks member already (StoredPrireVanRepository). */
interface CheckoutUseCase {
    suspend fun fetchStoredPrireVan(): results
}
