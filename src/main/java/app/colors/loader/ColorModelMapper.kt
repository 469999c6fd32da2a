package app.colors.loader

import app.colormodel.ColorDetailTranslationEntity
import app.colormodel.ColorFamilyBaseEntity
import app.colormodel.ColorFamilyTranslationEntity
import app.colormodel.ColorSummaryTranslationEntity
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorSummaryApiModel
import java.util.Locale

/** Maps the colour service's models to the rows of the local colour tables. */
object ColorModelMapper {

    /** A family as the service lists it, before its colours are known. */
    fun toColorFamilyEntity(model: ColorFamilyApiModel, locale: Locale): ColorFamilyBaseEntity =
        toColorFamilyEntity(model, emptyList())

    fun toColorFamilyEntity(model: ColorFamilyApiModel, colorIdentifiers: List<String>): ColorFamilyBaseEntity =
        ColorFamilyBaseEntity(
            id = model.id,
            identifier = model.identifier,
            subgroups = model.subgroups.orEmpty().map { it.identifier },
            colorIdentifiers = colorIdentifiers
        )

    // The translations are the first commit's profile.ColorModelMapper: 2 a family, 1 a summary,
    // any other kind a colour's details (its collections from the ATT_PSG_Color_Collections attribute).
    fun toColorFamilyTranslationEntity(model: ColorFamilyApiModel, locale: Locale) =
        profile.ColorModelMapper(locale, 2)(model) as ColorFamilyTranslationEntity

    fun toColorSummaryTranslationEntity(model: ColorSummaryApiModel, locale: Locale) =
        profile.ColorModelMapper(locale, 1)(model) as ColorSummaryTranslationEntity

    fun toColorDetailTranslationEntity(model: ColorDetailApiModel, locale: Locale) =
        profile.ColorModelMapper(locale, 3)(model) as ColorDetailTranslationEntity
}
