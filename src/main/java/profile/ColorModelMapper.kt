/*
 * Converts one input according to the integer mode fixed at construction. Mode 0 trims a string
 * and checks it against a country pattern for the locale. Modes 1, 2 and any other value map color
 * summary, family and detail API models to translation entities tagged with the locale's
 * hyphenated tag.
 */
package profile

import app.colormodel.ColorDetailTranslationEntity
import app.colormodel.ColorFamilyTranslationEntity
import app.colormodel.ColorSummaryTranslationEntity
import app.utils.matchesCountryPattern
import app.utils.toHyphenLocaleTag
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorSummaryApiModel
import java.util.Locale

internal class ColorModelMapper(
    private val locale: Locale,
    private val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Each branch casts the input, so a null, or a value of the wrong type for the mode, throws
     * instead of returning a result.
     */
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> (input as String).trim().matchesCountryPattern(locale)
            1 -> (input as ColorSummaryApiModel).run {
                ColorSummaryTranslationEntity(colorSummaryIdentifier = identifier, localeCode = locale.toHyphenLocaleTag(), name = name ?: "")
            }
            2 -> {
                val model = input as ColorFamilyApiModel
                // A missing groupDescription leaves description, name and stepName all empty.
                ColorFamilyTranslationEntity(
                    colorFamilyIdentifier = model.identifier,
                    localeCode = locale.toHyphenLocaleTag(),
                    description = model.groupDescription?.description ?: "",
                    name = model.groupDescription?.name ?: "",
                    stepName = model.groupDescription?.stepName ?: ""
                )
            }
            else -> {
                val model = input as ColorDetailApiModel
                model.colorNumber.run {
                    ColorDetailTranslationEntity(this, locale.toHyphenLocaleTag(),
                        model.name ?: "",
                        model.description.getOrNull(0) ?: "",
                        model.colorFamilyNames ?: emptyList(),
                        model.attributes?.firstOrNull {
                            // Only the first matching attribute and its first value are used. The
                            // value is split on commas without trimming, so "red, blue" gives
                            // "red" and " blue". Any null along the chain yields an empty list.
                            it.identifier == "ATT_PSG_Color_Collections"
                        }?.attributeValues?.firstOrNull()?.value?.split(",") ?: emptyList())
                }
            }
        }
    }
}
