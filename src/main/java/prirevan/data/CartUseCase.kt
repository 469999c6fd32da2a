package prirevan.data

import repository.result.results

/** Joins the order of the given id to the paint-perks program (CartUseCaseImpl). */
interface CartUseCase {
    suspend fun submitPrireVan(retailOrderId: String): results
}
