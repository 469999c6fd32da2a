/*
 * Fetches one color detail through the service, then reads it back from the same ColorService. A
 * service failure or a failed read gives null instead of a detail.
 */
package app.color.data

import android.database.SQLException
import app.colors.data.ColorDetail
import colorservice.ColorService
import app.events.EventRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.result.Failure
import repository.result.Success

class ColorDetailRepository(
    private val dataSource: ColorService
) {
    suspend fun getCachedColorDetail(colorId: String): ColorDetail? {
        try {
            // Filters on an exact identifier match, so a row with any other id gives null. An
            // SQLException is logged and also gives null.
            return dataSource.fetchMissingDetails(listOf(colorId)).firstOrNull { it.identifier == colorId }
        } catch (ex: SQLException) {
            EventRegistry.eventBus.let {
                it.setTag("Color Data")
                it.log("Failed to access local color cache")
            }
            return null
        }
    }

    suspend fun fetchColorDetail(colorId: String) : ColorDetail? {
        EventRegistry.eventBus.let {
            it.setTag(ColorDetailRepository::class.java.simpleName)
            it.log("Fetching color details from service for $colorId")
        }
        // mergeColorDetails runs on the IO dispatcher. On Success its value is ignored and the
        // detail is re-read from the cache, while a Failure returns null with no cache read.
        return when(val outcome = withContext(Dispatchers.IO) {
            dataSource.mergeColorDetails(colorId)
        }) {
            is Success -> getCachedColorDetail(colorId)
            is Failure -> null
        }
    }
}
