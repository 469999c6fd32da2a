/*
 * Reads a single color detail through ColorService, logging any SQLiteException before rethrowing
 * it to the caller.
 */
package app.color.data

import android.database.sqlite.SQLiteException
import app.colors.data.ColorDetail
import colorservice.ColorService
import app.events.EventRegistry

class ColorDetailDao(
    private val dao: ColorService
) : ColorDetailSource {
    override suspend fun getColorDetail(colorId: String): ColorDetail {
        try {
            // An empty result makes first() throw NoSuchElementException, which this handler does
            // not catch.
            return dao.fetchMissingDetails(listOf(colorId)).first()
        }
        catch(ex: SQLiteException) {
            EventRegistry.eventBus.let {
                it.setTag(ColorDetailDao::class.java.name)
                it.logError(ex, "failed to get color detail from dao")
            }
            throw ex
        }
    }
}
