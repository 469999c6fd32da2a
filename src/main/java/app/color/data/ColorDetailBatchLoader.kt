/*
 * Resolves color details first from the local ColorService and then, for ids it does not find
 * there, from ColorDetailRepository one id at a time. getColorDetails calls fetchMissingDetails
 * only when the local lookup falls short.
 */
package app.color.data

import app.colors.data.ColorDetail
import colorservice.ColorService
import app.events.EventRegistry
import app.forms2.removeSpaces
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import java.util.Locale

class ColorDetailBatchLoader(
    private val colorDetailRepository: ColorDetailRepository,
    private val localDataSource: ColorService
) {
    /**
     * Calls the repository once per id, in order, and drops any id that yields null, so the result
     * can be shorter than the input.
     */
    suspend fun fetchMissingDetails(colorIds: ArrayList<String>) : List<ColorDetail> {
        val details = ArrayList<ColorDetail>()
        colorIds.forEach { colorId ->
            EventRegistry.eventBus.let {
                it.setTag(ColorDetailBatchLoader::class.java.simpleName)
                it.log("Fetching missing color details from service for ${colorIds.joinToString(",")}")
            }
            colorDetailRepository.fetchColorDetail(colorId)?.let {
                details += it
            }
        }
        return details
    }

    suspend fun getColorDetails(colorIds: List<String>): Outcome<List<ColorDetail>> {
        try {
            // Local ids are stored upper-case with an "SW" prefix
            val cleanedIds = colorIds.map {
                it.uppercase(Locale.ROOT).removeSpaces()
            }.map {
                // For example, "12" is already upper-case, gains the prefix and becomes "SW12".
                if (it.startsWith("SW")) it else "SW" + it
            }
            val localDetails = localDataSource.fetchMissingDetails(cleanedIds)
            // The local result is returned alone only when its count equals the number of
            // requested ids.
            if (localDetails.size == colorIds.size) {
                EventRegistry.eventBus.let {
                    it.setTag(ColorDetailBatchLoader::class.java.simpleName)
                    it.log("Retrieving color details from database for ${colorIds.joinToString(",")}")
                }
                return Success(localDetails)
            }

            val missingIds = ArrayList<String>()
            // Matching uses the cleaned id at the same index, but the original, uncleaned id is
            // what gets collected and sent to the repository.
            colorIds.forEachIndexed { index, colorId ->
                if (!localDetails.map { it.identifier }.contains(cleanedIds[index])) {
                    missingIds += colorId
                }
            }
            EventRegistry.eventBus.let {
                it.setTag(ColorDetailBatchLoader::class.java.simpleName)
                it.log("Fetching color details not available in database from service for ${missingIds.joinToString(",")}")
            }
            val fetchedDetails = fetchMissingDetails(missingIds)
            // Local details come first and fetched ones follow, so the order can differ from
            // colorIds.
            return Success(localDetails + fetchedDetails)
        } catch (ex: Exception) {
            // An exception from either the local lookup or the per-id fetches ends up here.
            return Failure(ex)
        }
    }
}
