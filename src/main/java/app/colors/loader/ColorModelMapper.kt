package app.colors.loader

import app.colormodel.ColorDetailTranslationEntity
import app.colormodel.ColorFamilyBaseEntity
import app.colormodel.ColorFamilyTranslationEntity
import app.colormodel.ColorSummaryTranslationEntity
import app.utils.toHyphenLocaleTag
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

    fun toColorFamilyTranslationEntity(model: ColorFamilyApiModel, locale: Locale) = ColorFamilyTranslationEntity(
        colorFamilyIdentifier = model.identifier,
        localeCode = locale.toHyphenLocaleTag(),
        description = model.groupDescription?.description ?: "",
        name = model.groupDescription?.name ?: "",
        stepName = model.groupDescription?.stepName ?: ""
    )

    fun toColorSummaryTranslationEntity(model: ColorSummaryApiModel, locale: Locale) = ColorSummaryTranslationEntity(
        colorSummaryIdentifier = model.identifier,
        localeCode = locale.toHyphenLocaleTag(),
        name = model.name ?: ""
    )

    /** The collections a colour belongs to come from its ATT_PSG_Color_Collections attribute. */
    fun toColorDetailTranslationEntity(model: ColorDetailApiModel, locale: Locale) = ColorDetailTranslationEntity(
        colorDetailIdentifier = model.colorNumber,
        localeCode = locale.toHyphenLocaleTag(),
        name = model.name ?: "",
        description = model.description.firstOrNull() ?: "",
        colorFamilyNames = model.colorFamilyNames.orEmpty(),
        collectionNames = model.attributes?.firstOrNull { it.identifier == "ATT_PSG_Color_Collections" }
            ?.attributeValues?.firstOrNull()?.value?.split(",") ?: emptyList()
    )
}
