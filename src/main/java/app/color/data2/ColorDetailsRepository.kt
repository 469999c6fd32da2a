package app.color.data2

import app.colormodel.ColorDetailEntityModel
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.d5_2
import app.invalidation.ColorRepository
import app.parcel.util.Dispatcher
import app.parcel.util.ModifierCompat

/**
 * Lookup over colorDetails joined with colorDetailTranslations.
 */
internal class ColorDetailsRepository(
    val database: ColorRepository
) : CatalogCache {
    /**
     * Loads color details for all given identifiers in a single query.
     *
     * @param localeCode Locale code for translations.
     * @param identifiers Color identifiers to load.
     * @return Details for the found identifiers. Missing identifiers are omitted.
     */
    override suspend fun queryColorDetails(
        localeCode: String,
        identifiers: List<String>,
    ): List<ColorDetailEntityModel> {
        // Column order here must match the getText/getInt indices in ColorQuery.listColorDetails.
        // The ignore column is backquoted because IGNORE is an SQL keyword. localeCode is bound to
        // the JOIN placeholder, which comes before the IN list.
        val sql = buildString {
            append("\n            SELECT\n                cd.id,\n                cd.identifier,\n                cd.colorNumberDisplay,\n                cd.coordinatingColors,\n                cd.lrv,\n                cd.brandKey,\n                cd.red,\n                cd.green,\n                cd.blue,\n                cd.hue,\n                cd.saturation,\n                cd.lightness,\n                cd.hex,\n                cd.isDark,\n                cd.similarColors,\n                cd.stripColors,\n                cd.status,\n                cd.isExterior,\n                cd.isInterior,\n                cd.locationNumber,\n                cd.`ignore`,\n                cd.stockImageUrl,\n                cdt.name AS name,\n                cdt.description AS description,\n                cdt.colorFamilyNames AS colorFamilyNames,\n                cdt.collectionNames AS collectionNames\n            FROM colorDetails AS cd\n            LEFT JOIN colorDetailTranslations AS cdt\n            ON cd.identifier = cdt.colorDetailIdentifier AND cdt.localeCode = ?\n            WHERE cd.identifier IN (")
            // The IN list must receive exactly identifiers.size placeholders, because ColorQuery
            // binds one value per identifier after localeCode.
            d5_2.c(this, identifiers.size)
            append(")")
            append("\n")
            append("        ")
        }

        // caseIndex 0 makes ColorQuery read rows as ColorDetailEntityModel. Identifiers with no
        // colorDetails row produce no result.
        return f_2.C(
            database,
            true,
            true,
            ColorQuery<ColorDetailEntityModel>(
                sql = sql,
                localeCode = localeCode,
                identifiers = identifiers,
                caseIndex = 0,
            ),
        )
    }

    val detailsWriter = Dispatcher(19, this)
    val translationWriter = Dispatcher(20, this)
    val detailsDeleter = ModifierCompat(6, this)
}
