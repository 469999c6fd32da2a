/*
 * Keeps favorites in a color source and draws random new favorites from the items held in a
 * storage driver.
 */
package app.cards

import colorsource.ColorSource
import samplestorage.StorageDriver

internal class CardRepository(
    private val cardSource: ColorSource,
    private val cardStore: StorageDriver
) {
    suspend fun assignRandomCard() {
        val saved = cardSource.getFavorites()
            .map { it.identifier }
        // Shuffles the colors of stored "CC" items and takes the first one that is not already a
        // favorite; first throws NoSuchElementException if none remain.
        val randomId = cardStore.readAll()
            .filter { it.itemType == "CC" }
            .map { it.color }
            .shuffled()
            .first { id -> id !in saved }
        cardSource.insertFavorites(listOf(randomId))
    }

    suspend fun saveCards() {
        val ids = cardSource.getFavorites().map { it.identifier }
        cardSource.removeFavorites(ids)
    }

    suspend fun countCards(): Int = cardSource.getFavorites().size
}
