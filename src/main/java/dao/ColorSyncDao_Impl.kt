/*
 * Writes a locale's code into the locales table through writeRows.
 */
package dao

import androidx.room.RoomDatabase
import app.color.data2.RetryPolicy
import app.color.data2.writeRows
import app.colormodel.LocaleEntity

/** The locales DAO of ColorDatabase. */
internal class ColorSyncDao_Impl(private val database: RoomDatabase) : RetryPolicy {
    /**
     * If the code clashes with a unique key, OR REPLACE swaps out the old row instead of failing.
     */
    override suspend fun saveLocale(locale: LocaleEntity) =
        database.writeRows("INSERT OR REPLACE INTO locales (code) VALUES (?)", listOf(listOf(locale.code)))
}
