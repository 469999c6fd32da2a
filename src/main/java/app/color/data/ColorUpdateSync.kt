/*
 * Works out which colour groups and single colours must be reloaded, using a JSON update notice
 * held in SharedPreferences under "trigger_color_data_updates". Each dated item is compared with
 * the load stamp ColorDataUploader kept for its identifier, and only items dated strictly later
 * are kept. A full update newer than the "all groups" stamp replaces the group list with every
 * ColorCollection identifier. Single colours are always filtered one by one.
 */
package app.color.data

import android.content.SharedPreferences
import app.time.toStampMillis
import app.colors.data.RequiredColorDataUpdates
import app.colors2.ColorCollection
import kotlinx.serialization.json.Json
import com.evdarex.diy.service.colors.domain.model.ColorDataUpdate
import com.evdarex.diy.service.colors.domain.model.ColorDataUpdateDetails

class ColorUpdateSync(
    val preferences: SharedPreferences,
    val uploader: ColorDataUploader,
) {
    suspend fun loadPendingUpdates(): RequiredColorDataUpdates {
        val json = preferences.getString("trigger_color_data_updates", null)
        val update = json?.let { serialized ->
            val parser = Json { ignoreUnknownKeys = true }
            // ignoreUnknownKeys lets extra fields through, and a missing key or JSON that still
            // fails to decode gives two empty lists, not an exception.
            try {
                parser.decodeFromString(ColorDataUpdate.serializer(), serialized)
            } catch (e: Exception) {
                null
            }
        }
        if (update == null) {
            return RequiredColorDataUpdates(emptyList(), emptyList())
        }
        return RequiredColorDataUpdates(
            collectGroupIds(update),
            filterChangedIdentifiers(update.individualColorUpdates),
        )
    }

    suspend fun collectGroupIds(update: ColorDataUpdate): List<String> =
        if (isFullUpdateCurrent(update)) {
            ColorCollection.entries.map { it.identifier }
        } else {
            filterChangedIdentifiers(update.groupUpdates)
        }

    suspend fun isFullUpdateCurrent(update: ColorDataUpdate): Boolean {
        val fullUpdateDate = update.fullUpdate.date?.toLong() ?: return false
        val serverTimestamp = uploader.getFamilyValue("all groups")?.toStampMillis() ?: 0L
        // The boundary is strict: a stored "all groups" value equal to the full-update date
        // means it was already applied. Per-item checks use a strict comparison.
        return serverTimestamp < fullUpdateDate
    }

    /**
     * Keeps the input order and looks up stamps one detail at a time.
     */
    suspend fun filterChangedIdentifiers(updates: List<ColorDataUpdateDetails>): List<String> =
        updates.filter { isDetailNewer(it) }.map { it.identifier }

    suspend fun isDetailNewer(details: ColorDataUpdateDetails): Boolean {
        val detailDate = details.date?.toLong() ?: return false
        // With no stored stamp, the default 0 counts any positive date as newer: a date of
        // 1700000000000 is kept against 0 but dropped against the same stored value.
        val serverTimestamp = uploader.getFamilyValue(details.identifier)?.toStampMillis() ?: 0L
        return serverTimestamp < detailDate
    }
}
