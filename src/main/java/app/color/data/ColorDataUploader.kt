/*
 * Records and reads back, through the CatalogWriter view of the settings service, the time each
 * colour group and colour was last loaded. The service must really be a CatalogWriter, or each
 * call throws ClassCastException. uploadColorFamilies stamps every identifier with one formatted
 * wall-clock time, and ColorUpdateSync reads the stamps back through getFamilyValue to decide what
 * is stale.
 */
package app.color.data

import app.color.data2.CatalogSettings
import app.color.data2.CatalogWriter
import app.colormodel.ColorsLoadedEntityModel
import app.colors.data.RequiredColorDataUpdates
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ColorDataUploader(
    val service: CatalogSettings,
) {
    /**
     * Null means nothing is stored for the identifier, and ColorUpdateSync then compares against
     * 0.
     */
    suspend fun getFamilyValue(identifier: String): String? =
        (service as CatalogWriter).loaded(identifier)?.uploadTimeStamp

    suspend fun uploadColorFamilies(
        requirements: RequiredColorDataUpdates,
        wallClock: LocalDateTime,
    ) {
        requirements.groupIdentifiers.forEach { identifier ->
            val timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(wallClock)
            (service as CatalogWriter).save(
                ColorsLoadedEntityModel(identifier, "colorFamilies", timestamp),
            )
        }
        requirements.colorIdentifiers.forEach { identifier ->
            val timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(wallClock)
            (service as CatalogWriter).save(
                ColorsLoadedEntityModel(identifier, "colorDetails", timestamp),
            )
        }
        // The "all groups" row is the stamp isFullUpdateCurrent checks a full update against.
        if (requirements.hasAllRequired) {
            val timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(wallClock)
            (service as CatalogWriter).save(
                ColorsLoadedEntityModel("all groups", "colorFamilies", timestamp),
            )
        }
    }
}
