/*
 * Reads colour summaries, details and families for a locale from three catalog sources and turns
 * their entity models into domain objects. Each loader that returns a Result first runs the direct
 * query. A NullPointerException there becomes a Failure that carries what its matching fallback
 * can still load, and a SQLiteException becomes Success with an empty list. Queries that depend on
 * the locale use its toHyphenLocaleTag form. Mapping issues further queries: one family lookup per
 * summary, the related summaries of each detail, and the subgroups of each family.
 */
package app.colors.loader

import android.database.sqlite.SQLiteException
import app.colormodel.ColorDetailEntityModel
import app.colormodel.ColorFamilyEntityModel
import app.colormodel.ColorSummaryEntityModel
import app.colors.data.ColorDetail
import app.colors.data.ColorFamily
import app.colors.data.ColorSummary
import app.color.data2.CatalogApi
import app.color.data2.CatalogCache
import app.color.data2.CatalogSource
import app.utils.toHyphenLocaleTag
import com.evdarex.diy.service.colors.data.repository.MissingDetailsTranslations
import com.evdarex.diy.service.colors.data.repository.MissingFamilyTranslations
import com.evdarex.diy.service.colors.data.repository.MissingSummaryTranslations
import repository.result.Failure
import repository.result.Result
import repository.result.Success
import java.util.Locale

/**
 * The sources are split by kind: database serves summaries and locales, familyDao serves families
 * and detailDao serves details.
 */
class TranslationRepository2(
    private val database: CatalogSource,
    private val familyDao: CatalogApi,
    private val detailDao: CatalogCache
) {

    /**
     * fetchIdentifiers runs only on the NullPointerException path, to supply the identifiers the
     * fallback checks. Exceptions thrown by it or by loadSummaries escape this method.
     */
    suspend fun fetchTranslations(
        locale: Locale,
        fetchIdentifiers: suspend () -> List<String>,
        familyAction: suspend (Locale) -> List<ColorSummaryEntityModel>
    ): Result<List<ColorSummary>> {
        return try {
            val summaries = familyAction(locale)
            // buildSummaries catches a NullPointerException from the family lookup itself, so a
            // summary without a family gets an empty family name and does not reach the catch
            // below.
            Success(buildSummaries(summaries, locale))
        } catch (e: NullPointerException) {
            // Incomplete translations: report which summaries are missing instead
            val identifiers = fetchIdentifiers()
            Failure(loadSummaries(identifiers, locale))
        } catch (e: SQLiteException) {
            // A database error gives the same result as a catalog with no summaries.
            Success(emptyList())
        }
    }

    suspend fun loadSummaries(
        identifiers: List<String>,
        locale: Locale
    ): MissingSummaryTranslations {
        val localeTag = locale.toHyphenLocaleTag()

        val fetchedIdentifiers = database.colorSummaryValues1(localeTag)
            .toSet()

        // minus keeps the order and repeats of identifiers and drops any that are in the set, e.g.
        // [a, b, c, b] minus {b} gives [a, c].
        val missing: List<String> = identifiers.minus(fetchedIdentifiers)

        // Only the identifiers left in missing are queried, and each is built with its family
        // name.
        val summaries = buildSummaries(
            database.querySummaries(
                localeTag,
                missing
            ),
            locale
        )

        return MissingSummaryTranslations(
            summaries
        )
    }


    suspend fun loadLocales(): List<String> {
        return database.fetchLocales()
    }


    suspend fun loadDetailsResult(
        identifiers: List<String>,
        locale: Locale
    ): Result<List<ColorDetail>> {
        return try {
            // Each detail is mapped in turn, and every mapping issues its own summary queries for
            // its related colours.
            val translationValues = detailDao
                .queryColorDetails(
                    locale.toHyphenLocaleTag(),
                    identifiers
                ).map { colorDetailEntityModel ->
                    colorDetailEntityModel.mapToDomain(locale)
                }
            Success(translationValues)
        } catch (e: NullPointerException) {
            Failure(
                loadDetails(
                    identifiers,
                    locale
                )
            )
        } catch (e: SQLiteException) {
            Success(emptyList())
        }
    }

    suspend fun loadDetails(
        identifiers: List<String>,
        locale: Locale
    ): MissingDetailsTranslations {
        val localeTag = locale.toHyphenLocaleTag()

        // Unlike loadSummaries, the identifiers that colorDetailValues returns are queried
        // directly, not subtracted from the request.
        val fetchedIdentifiers = detailDao.colorDetailValues(
            localeTag,
            identifiers
        )

        val translationValues = detailDao
            .queryColorDetails(
                locale.toHyphenLocaleTag(),
                fetchedIdentifiers
            ).map { colorDetailEntityModel ->
                colorDetailEntityModel.mapToDomain(locale)
            }

        return MissingDetailsTranslations(
            translationValues
        )

    }

    suspend fun loadFamiliesFiltered(
        identifiers: List<String>,
        locale: Locale
    ): Result<List<ColorFamily>> {

        try {
            val localeTag = locale.toHyphenLocaleTag()
            val allFamilies = familyDao.colorFamilyTranslations(localeTag)
            // Every family for the tag is loaded and then filtered in memory. The result follows
            // that query's order, not the order of identifiers, and an identifier without a row is
            // absent.
            val filteredEntities = allFamilies
                .filter { family -> family.identifier in identifiers }
                .map { entity ->
                    entity.toDomain(locale)
                }
            return Success(
                filteredEntities
            )
        } catch (e: NullPointerException) {
            return Failure(
                loadFamilies(
                    identifiers,
                    locale
                )
            )
        } catch (e: SQLiteException) {
            return Success(emptyList())
        }
    }

    suspend fun loadFamilies(
        identifiers: List<String>,
        locale: Locale
    ): MissingFamilyTranslations {

        // colorIdentifiers first resolves identifiers for the tag, then colorFamilyTranslations1
        // loads those families, and each is mapped with its subgroups.
        val families = familyDao.colorIdentifiers(
            locale.toHyphenLocaleTag(),
            identifiers
        )

        val familyValues = familyDao.colorFamilyTranslations1(
            locale.toHyphenLocaleTag(),
            families
        ).map { entity ->
            entity.toDomain(locale)
        }

        return MissingFamilyTranslations(
            familyValues
        )
    }


    suspend fun loadSummaries(): List<String> {
        val colorSummaries = database.summary()

        // All color identifiers referenced by the color families
        val colorFamilies = familyDao.identifiers()
            .map { family -> family.colorIdentifiers }
            .flatten()
            .toSet()

        // Summary identifiers come first as returned, followed by the family identifiers. The set
        // removes repeats only among the family entries, so an identifier found in both sources
        // appears twice.
        return colorSummaries + colorFamilies
    }

    suspend fun buildSummaries(
        summaries: List<ColorSummaryEntityModel>,
        locale: Locale
    ): List<ColorSummary> {
        // One family lookup runs per summary, and a NullPointerException from it leaves that name
        // empty instead of failing the whole list.
        return summaries.map { entity ->
            val family = try {
                familyDao.colorFamilyTranslations2(
                    locale.toHyphenLocaleTag(),
                    entity.associatedFamilyIdentifier
                )
            } catch (_: NullPointerException) {
                null
            }
            entity.mapToDomain(family?.name.orEmpty())
        }
    }

    /** Every summary, named in [locale]. */
    suspend fun loadAllSummariesAsMap(locale: Locale): List<ColorSummaryEntityModel> =
        database.queryAllSummaries(locale.toHyphenLocaleTag())

    suspend fun loadSummariesFiltered(identifiers: List<String>, locale: Locale): List<ColorSummaryEntityModel> =
        database.querySummaries(locale.toHyphenLocaleTag(), identifiers)

    suspend fun countSummaries(): Int = database.countSummaries()

    /**
     * Copies the entity fields unchanged and takes the family name from the caller. buildSummaries
     * passes the name it looked up, and detail mapping passes an empty string.
     */
    private fun ColorSummaryEntityModel.mapToDomain(familyName: String) = ColorSummary(
        identifier = identifier,
        name = name,
        hex = hex,
        id = id,
        isDark = isDark,
        associatedFamilyName = familyName
    )

    /** The subgroups are read with their texts in [locale] too, as deep as they nest. */
    private suspend fun ColorFamilyEntityModel.toDomain(locale: Locale): ColorFamily = ColorFamily(
        id = id,
        identifier = identifier,
        colorIdentifiers = colorIdentifiers,
        subgroups = ArrayList(
            familyDao.colorFamilyTranslations1(locale.toHyphenLocaleTag(), subgroups).map { it.toDomain(locale) }
        ),
        name = name,
        stepName = stepName,
        description = description
    )

    /** The related colours are named in [locale]; one with no name there is left out. */
    private suspend fun ColorDetailEntityModel.mapToDomain(locale: Locale): ColorDetail {
        // The set is read once per detail and shared by its three related-colour lists. Any
        // identifier in it is left out before querying.
        val named = database.colorSummaryValues1(locale.toHyphenLocaleTag()).toSet()
        // indexOf puts rows back into the caller's order, e.g. input [x, y, z] with named {y} and
        // rows returned as z, x gives [x, z].
        suspend fun summaries(identifiers: List<String>) = ArrayList(
            database.querySummaries(locale.toHyphenLocaleTag(), identifiers.filter { it !in named })
                .sortedBy { identifiers.indexOf(it.identifier) }
                .map { it.mapToDomain("") }
        )
        // Each summaries call runs its own query, so one detail costs three summary queries plus
        // the read of the named set.
        return ColorDetail(
            id = id,
            identifier = identifier,
            coordinatingColors = summaries(coordinatingColors),
            description = description,
            name = name,
            lrv = lrv,
            colorFamilyNames = colorFamilyNames,
            hex = hex,
            isDark = isDark,
            similarColors = summaries(similarColors),
            stripColors = summaries(stripColors),
            isExterior = isExterior,
            isInterior = isInterior,
            locationNumber = locationNumber,
            collections = collectionNames,
            red = red,
            green = green,
            blue = blue,
            stockImageUrl = stockImageUrl
        )
    }
}
