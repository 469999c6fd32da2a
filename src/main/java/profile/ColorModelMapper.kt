package profile

import app.colormodel.ColorDetailTranslationEntity
import app.colormodel.ColorFamilyTranslationEntity
import app.colormodel.ColorSummaryTranslationEntity
import utils.matchesCountryPattern
import utils.toHyphenLocaleTag
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorSummaryApiModel
import java.util.Locale

/**
 * mode picks the conversion: 0 country check, 1 summary, 2 family, any other value detail. Input
 * must match that type or the cast throws, null included.
 */
internal class ColorModelMapper(
    private val locale: Locale,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            // Input is trimmed first, so " US " is matched as "US".
            0 -> matchesCountryPattern((input as String).trim(), locale)
            1 -> (input as ColorSummaryApiModel).run {
                ColorSummaryTranslationEntity(code = identifier, locale = locale.toHyphenLocaleTag(), name = name ?: "")
            }
            2 -> {
                val model = input as ColorFamilyApiModel
                ColorFamilyTranslationEntity(
                    code = model.identifier,
                    locale = locale.toHyphenLocaleTag(),
                    description = model.groupDescription?.description ?: "",
                    colorFamilyName = model.groupDescription?.name ?: "",
                    groupDesc = model.groupDescription?.stepName ?: ""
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
                            // The value is split on commas without trimming, so "A, B" gives ["A",
                            // " B"]; a missing attribute or value gives an empty list.
                            it.identifier == "ATT_PSG_Color_Collections"
                        }?.attributeValues?.firstOrNull()?.value?.split(",") ?: emptyList())
                }
            }
        }
    }
}
