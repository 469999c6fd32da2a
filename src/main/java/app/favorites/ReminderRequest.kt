package app.favorites

import app.color.data.ColorDetailBatchLoader
import app.colors.data.ColorDetail
import colorsource.ColorSource
import repository.result.Success

/**
 * The saved colours with their colour details, for the screens that show them.
 */
class ReminderRequest(
    private val colorSource: ColorSource,
    private val colorDetails: ColorDetailBatchLoader,
) {
    /**
     * The saved colours' details, newest saved first. A colour whose details can be had neither
     * from the colour database nor from the colour service is left out.
     */
    suspend fun loadTimestamps(): List<ColorDetail> {
        val identifiers = colorSource.getFavorites().map { it.identifier }
        if (identifiers.isEmpty()) return emptyList()
        val details = (colorDetails.getColorDetails(identifiers) as? Success)?.value.orEmpty()
            .associateBy { it.identifier }
        return identifiers.mapNotNull { details[it] }
    }

    /** The saved colours' details by name (the visualizer's favourites). */
    suspend fun loadTimestampsByName(): List<ColorDetail> = loadTimestamps().sortedBy { it.name }

    suspend fun removeFavorites(identifiers: List<String>) {
        colorSource.removeFavorites(identifiers)
    }
}
