/*
 * Writes catalogue API models into local stores: colour details, colour families, colour summaries
 * and their per-locale translations. Each write first maps the API models to entities with
 * mapAndForward and hands the mapped list to a store call in one batch. Details, summaries and a
 * single family are split into update or insert by checking which identifiers are already stored.
 * Methods that write translations first record the locale's hyphenated tag through localeStore.
 * Saved details and families also get "loaded" markers with one shared timestamp per batch.
 */
package app.colors.loader

import app.checkout.util.ColorDetailMapper
import app.colormodel.ColorSummaryBaseEntity
import app.colormodel.ColorsLoadedEntityModel
import app.colormodel.LocaleEntity
import app.color.data2.CatalogApi
import app.color.data2.CatalogCache
import app.color.data2.CatalogSettings
import app.color.data2.CatalogSource
import app.color.data2.RetryPolicy
import app.colors2.ColorCollection
import app.utils.toHyphenLocaleTag
import colorutil.isDarkColor
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorSummaryApiModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern

class ColorLocalDataSource(
    private val colorSummaryRepository: CatalogSource,
    private val colorFamiliesDao: CatalogApi,
    private val colorDetailsDao: CatalogCache,
    private val colorsLoadedDao: CatalogSettings,
    private val localeStore: RetryPolicy
) {

    /**
     * Groups by strip number and keeps each strip's identifiers in input order, e.g. A and B on
     * strip "12" and C on "7" give {"12": [A, B], "7": [C]}. Summaries with an empty strip number
     * are grouped under the empty key.
     */
    private fun List<ColorSummaryApiModel>.groupByStripMap() : Map<String, List<String>> {
        return this.groupBy { it.stripNumber }
            .mapValues { it.value.map { colorModel -> colorModel.identifier } }
    }

    private fun getColorFamilyName(colorSummaryPermaUrl: String): String {
        // Matches only paths under /en-us/color/color-family/ that have a further slash, e.g.
        // "/en-us/color/color-family/blue-paint-colors/x" gives "blue". Any other path gives "".
        val pattern = Pattern.compile("^/en-us/color/color-family/([^/]+)/.*")
        val matcher = pattern.matcher(colorSummaryPermaUrl)
        if (matcher.find()) {
            return matcher.group(1)?.replace("-paint-colors", "") ?: ""
        }
        return ""
    }

    /**
     * Maps the whole list, then calls block exactly once with the result, even when the list is
     * empty.
     */
    private suspend fun <T, R> List<T>.mapAndForward(
        mapper: (T) -> R,
        block: suspend (List<R>) -> Unit
    ) {
        block(this.map(mapper))
    }

    /**
     * Sorts details into update or insert by matching each colorNumber against the identifiers
     * that getDetailsIfExists returns. Duplicate colorNumbers in the input go to the same group.
     */
    suspend fun saveColorDetails(colorDetails: List<ColorDetailApiModel>) {
        val colorIdentifiersFromApi = colorDetails.map { it.colorNumber }
        val existingColorDetails = colorDetailsDao.getDetailsIfExists(colorIdentifiersFromApi)
        val existingColorDetailsIds = existingColorDetails.map { it.identifier }

        val colorsToUpdate = mutableListOf<ColorDetailApiModel>()
        val colorsToInsert = mutableListOf<ColorDetailApiModel>()

        colorDetails.forEach { apiModel ->
            if (apiModel.colorNumber in existingColorDetailsIds) {
                colorsToUpdate.add(apiModel)
            } else {
                colorsToInsert.add(apiModel)
            }
        }

        // The isNotEmpty checks keep the store from being called with an empty batch.
        if(colorsToUpdate.isNotEmpty()) {
            colorsToUpdate
                .mapAndForward(ColorDetailMapper::toEntity, colorDetailsDao::updateColorDetails)
        }

        if(colorsToInsert.isNotEmpty()) {
            colorsToInsert
                .mapAndForward(ColorDetailMapper::toEntity, colorDetailsDao::saveColorDetails)
        }

        // Every input detail is marked loaded, whether it was inserted or updated. For an empty
        // input, saveColorsLoaded still receives an empty list.
        colorDetails.markAsLoaded("colorDetails") { it.colorNumber }
    }

    suspend fun saveColorFamilies(colorFamilies: List<ColorFamilyApiModel>, locale: Locale) {
        val localeEntity = LocaleEntity(locale.toHyphenLocaleTag())
        localeStore.saveLocale(localeEntity)
        // Order inside the block: family rows are saved, then their loaded markers, then the
        // translations built from the original API list.
        colorFamilies.mapAndForward({ ColorModelMapper.toColorFamilyEntity(it, locale) }) {
            colorFamiliesDao.saveColorFamilies(it)
            it.markAsLoaded("colorFamilies") { it.identifier }
            saveColorTranslations(colorFamilies, locale)
        }
    }

    suspend fun saveColorFamily(colorFamily: ColorFamilyApiModel, localeColorFamilies: List<String>) {
        // We use this to double-check to see if colorfamily already exists in db
        val exist = colorFamiliesDao.getColorFamilyById(colorFamily.identifier) != null

        // The existence check runs once before the write and decides between update and insert for
        // this one family.
        listOf(colorFamily).mapAndForward({ ColorModelMapper.toColorFamilyEntity(it, localeColorFamilies) }) {
            if (exist) {
                colorFamiliesDao.updateColorFamilies(it)
            } else {
                colorFamiliesDao.saveColorFamilies(it)
            }
        }
    }

    suspend fun saveColorFamilyLocalized(colorFamily: ColorFamilyApiModel, locale: Locale) {
        val localeEntity = LocaleEntity(locale.toHyphenLocaleTag())
        localeStore.saveLocale(localeEntity)
        // Only the family's texts in this locale; its row and colours are saved by saveColorFamily.
        saveColorTranslations(listOf(colorFamily), locale)
        // Uses the same "colorFamilies" table name as saveColorFamilies, so either path records
        // the family as loaded.
        listOf(colorFamily).markAsLoaded("colorFamilies") { it.identifier }
    }

    suspend fun saveColorSummaries(
        colorSummaries: List<ColorSummaryApiModel>
    ) {
        colorSummaries.mapAndForward({
            // The grouping covers the whole input batch, so stripColors lists every identifier in
            // this call that shares the strip, including the colour itself. A colour with an empty
            // strip number gets an empty list.
            val colorsInStrip = colorSummaries.groupByStripMap()
            val strip = if (it.stripNumber.isNotEmpty()) {
                colorsInStrip[it.stripNumber]
            } else {
                null
            }
            val otherColorIdentifiersInStrip = strip ?: emptyList()
            val colorSummaryName = getColorFamilyName(it.colorUrl)
            // Match the family name from the URL against the basic color collections
            val colorFamilyName = if (colorSummaryName.isNotEmpty()) {
                // Only basic collections are searched, and the first one whose name equals the URL
                // segment, ignoring case, supplies the identifier. If nothing matches, the family
                // identifier stays "".
                ColorCollection.allCollections()
                    .filter { colorCollection -> ColorCollection.isBasicCollection(colorCollection.identifier) }
                    .firstOrNull { colorCollection ->
                        colorCollection.name.equals(colorSummaryName, ignoreCase = true)
                    }
                    ?.identifier ?: ""
            } else {
                ""
            }
            ColorSummaryBaseEntity(
                id = 0,
                remoteIdentifier = it.colorId,
                identifier = it.identifier,
                hex = it.hex,
                isDark = it.hex.isDarkColor(),
                stripNumber = it.stripNumber,
                stripPosition = it.stripPosition,
                stripColors = otherColorIdentifiersInStrip,
                associatedFamilyIdentifier = colorFamilyName
            )
        }, {
            // Summaries whose identifier is already stored are updated and the rest are inserted.
            // The set makes each lookup constant time.
            val existingPaintColors = colorSummaryRepository.getExistingPaintColors().toSet()
            val (updated, new) = it.partition { existingPaintColors.contains(it.identifier) }
            if (new.isNotEmpty()) {
                colorSummaryRepository.saveColorsSummaries(new)
            }
            if (updated.isNotEmpty()) {
                colorSummaryRepository.updateColorSummaries(updated)
            }
        })
    }

    suspend fun saveColorTranslations(colorFamilies: List<ColorFamilyApiModel>, locale: Locale) {
        val localeEntity = LocaleEntity(locale.toHyphenLocaleTag())
        localeStore.saveLocale(localeEntity)
        colorFamilies.mapAndForward({ ColorModelMapper.toColorFamilyTranslationEntity(it, locale) }, colorFamiliesDao::saveTranslations)
    }

    /**
     * Removes family rows, their translations and their loaded markers, all by the same identifier
     * list.
     */
    suspend fun deleteColorFamilies(list: ArrayList<String>) {
        colorFamiliesDao.deleteColorFamilies(list)
        colorFamiliesDao.deleteColorFamilyTranslations(list)
        colorsLoadedDao.deleteColorsLoadedByIds(list)
    }

    /**
     * Builds one marker per element, and every marker in the batch gets the same timestamp.
     */
    private suspend fun <T> List<T>.markAsLoaded(
        tableName: String,
        getId: (T) -> String
    ) {
        val currentDateTime = LocalDateTime.now()
        // Local time with second precision, with no zone or offset stored.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val formattedDate = formatter.format(currentDateTime)

        map {
            ColorsLoadedEntityModel(
                identifier = getId(it),
                tableName = tableName,
                uploadTimeStamp = formattedDate
            )

        }.let {
            colorsLoadedDao.saveColorsLoaded(it)
        }
    }

    /**
     * Both saveColorTranslations overloads erase to the same JVM signature (List, Locale), so this
     * one needs a distinct JVM name.
     */
    @JvmName("saveColorSummaryTranslations")
    suspend fun saveColorTranslations(colorSummaries: List<ColorSummaryApiModel>, locale: Locale) {
        localeStore.saveLocale(LocaleEntity(locale.toHyphenLocaleTag()))
        colorSummaryRepository.saveTranslations(
            colorSummaries.map { ColorModelMapper.toColorSummaryTranslationEntity(it, locale) }
        )
    }

    /**
     * Records the locale, then saves one translation entity per detail in a single call.
     */
    suspend fun saveColorDetailTranslations(colorDetails: List<ColorDetailApiModel>, locale: Locale) {
        localeStore.saveLocale(LocaleEntity(locale.toHyphenLocaleTag()))
        colorDetailsDao.saveTranslations(
            colorDetails.map { ColorModelMapper.toColorDetailTranslationEntity(it, locale) }
        )
    }

    /** Identifiers of every colour the local tables hold. */
    suspend fun storedColorIdentifiers(): List<String> = colorSummaryRepository.summary()
}
