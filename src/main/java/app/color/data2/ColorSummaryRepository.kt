package app.color.data2

import app.colormodel.ColorSummaryEntityModel
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.d5_2
import app.invalidation.ColorRepository
import app.parcel.util.Dispatcher
import app.parcel.util.ModifierCompat

internal class ColorSummaryRepository(val database: ColorRepository) : CatalogSource {

    override suspend fun querySummaries(
        localeCode: String,
        identifiers: List<String>
    ): List<ColorSummaryEntityModel> {
        val sql = buildString {
            // localeCode fills the JOIN placeholder first, then the identifiers fill the IN list.
            // Column order must match ColorQuery.listColorSummaries, indices 0..9.
            append("\n    SELECT\n        cs.id,\n        cs.remoteIdentifier,\n        cs.identifier,\n        cst.name AS name,\n        cs.hex,\n        cs.isDark,\n        cs.stripNumber,\n        cs.stripPosition,\n        cs.associatedFamilyIdentifier,\n        cs.stripColors\n    FROM colorSummaries AS cs\n    LEFT JOIN colorSummaryTranslations AS cst\n    ON cs.identifier = cst.colorSummaryIdentifier AND cst.localeCode = ?\n    WHERE cs.identifier in (")
            // One placeholder per identifier, matching the binds in ColorQuery.
            d5_2.c(this, identifiers.size)
            append(")")
            append("\n")
        }

        // caseIndex 3 falls to the else branch, which reads ColorSummaryEntityModel rows.
        return f_2.C(
            database,
            true,
            true,
            ColorQuery<ColorSummaryEntityModel>(
                sql = sql,
                localeCode = localeCode,
                identifiers = identifiers,
                caseIndex = 3,
            ),
        )
    }

    val detailsWriter = Dispatcher(24, this)
    val translationWriter = Dispatcher(25)
    val summaryDeleter = ModifierCompat(8, this)

}
