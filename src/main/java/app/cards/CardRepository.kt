package app.cards

import colorsource.ColorSource
import storage.StorageDriver

internal class CardRepository(
    private val cardSource: ColorSource,
    private val cardStore: StorageDriver
) {
    suspend fun assignRandomCard() {
        val saved = cardSource.getFavorites()
            .map { it.colorId }
        // first throws NoSuchElementException when no "CC" card exists or every one is already a
        // favorite.
        val randomId = cardStore.loadCards()
            .filter { it.category == "CC" }
            .map { it.id }
            .shuffled()
            .first { id -> id !in saved }
        cardSource.insertFavorites(listOf(randomId))
    }

    suspend fun saveCards() {
        val ids = cardSource.getFavorites().map { it.colorId }
        // Removes every current favorite id.
        cardSource.removeFavorites(ids)
    }

    suspend fun countCards(): Int = cardSource.getFavorites().size
}
