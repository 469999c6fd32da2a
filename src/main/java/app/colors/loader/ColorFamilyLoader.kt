/*
 * Loads color families for a locale from ColorApi and writes them to a local cache.
 * fetchColorFamilies keeps only the requested families, then sends each one to
 * fetchFamilyColorNumbers if it has no subgroups, or to fetchSubgroupColors if it does. Those
 * methods fetch each group's colors and then call cacheColorDetails and cacheFamilyColors. One
 * flag controls the locale-independent data: color details and family-to-color-number links. A
 * second flag controls the localized data: translations and localized family records. A failed
 * group request is logged and contributes no colors; it does not stop the other groups.
 */
package app.colors.loader

import android.database.sqlite.SQLiteException

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel
import com.evdarex.diy.service.colors.data.repository.ColorServiceError

import app.accountdeletion.IdentifierOrderComparator
import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.events.EventRegistry
import app.experience.AuthProvider
import app.utils.toHyphenLocaleTag
import app.utils.toUnderscoreLocaleTag
import colorapi.ColorApi
import repository.result.Failure
import repository.result.Result
import repository.result.Success

import java.util.Locale

/**
 * The settings provider is used only to resolve the default locale when no explicit detail-saving
 * choice is given.
 */
class ColorFamilyLoader(
    private val api: ColorApi,
    private val cache: ColorLocalDataSource,
    private val settings: AuthProvider
) {

    companion object {
        // Subgroup skipped when loading the colors of a family's subgroups
        private const val OTHER_COLOR_FAMILY_IDENTIFIER = "19da9b36-9af5-4e92-98ae-a09943fd3ec8"
    }

    /**
     * Fetch and cache color families by identifiers
     */
    suspend fun fetchColorFamilies(
        identifiers: List<String>,
        locale: Locale,
        saveColorDetails: Boolean?,
        saveLocalizedFamily: Boolean
    ): Result<Unit> {
        // A null saveColorDetails means details are saved only for the settings locale. For
        // example, null with a matching locale gives true; an explicit false stays false whatever
        // the locale.
        val needSave =
            saveColorDetails ?: (locale == settings.resolveLocale())
        val localeString = locale.toUnderscoreLocaleTag()
        when (val result = api.fetchColorFamilies(localeString)) {
            is SuccessResult -> {
                // Families whose identifier is not in identifiers are dropped. A requested
                // identifier missing from the response is simply skipped. The rest are sorted with
                // a comparator built from the identifiers list.
                result.value
                    .filter { identifiers.contains(it.identifier) }
                    .sortedWith(IdentifierOrderComparator(identifiers))
                    .forEach { family ->
                        if (family.subgroups.isNullOrEmpty()) {
                            fetchFamilyColorNumbers(
                                family = family,
                                locale = locale,
                                saveColorDetails = needSave,
                                saveLocalizedFamily = saveLocalizedFamily
                            )
                        } else {
                            fetchSubgroupColors(
                                model = family,
                                locale = locale,
                                saveColorDetails = needSave,
                                saveLocalizedFamily = saveLocalizedFamily
                            )
                        }
                    }
                // This returns Success even when some group fetches failed, because
                // fetchFamilyColorNumbers only logs those failures.
                return Success(Unit)
            }

            is ExceptionResult ->
                with(EventRegistry.eventBus) {
                    forClass(ColorFamilyLoader::class.java.simpleName)
                    logError(result.cause)
                }

            is HttpErrorResult ->
                return Failure(ColorServiceError("${result.code}: ${result.body}"))
        }


        // This is reached only after an ExceptionResult. A thrown request error is therefore
        // logged and reported as Success; only an HTTP error gives Failure.
        return Success(Unit)
    }

    /**
     * This fetches one group's colors, caches their details and the family, and returns the color
     * numbers in response order. On an exception or HTTP error it caches nothing and returns an
     * empty list.
     */
    suspend fun fetchFamilyColorNumbers(
        family: ColorFamilyApiModel,
        locale: Locale,
        saveColorDetails: Boolean,
        saveLocalizedFamily: Boolean
    ): List<String> {
        val groupColorNumbers = mutableListOf<String>()
        val professionalGroupIdentifier = family.identifier
        when (val result = api.fetchColorsByGroup(
            professionalGroupIdentifier,
            locale.toUnderscoreLocaleTag()
        )) {
            is SuccessResult -> {
                val colors = result.value
                with(EventRegistry.eventBus) {
                    forClass(ColorFamilyLoader::class.java.simpleName)
                    logDebug(
                        "Caching family colors ${family.groupDescription?.name}" +
                                " for ${locale.toHyphenLocaleTag()}"
                    )
                }

                cacheColorDetails(
                    details = colors,
                    locale = locale,
                    saveLocal = saveColorDetails,
                    shouldCacheFamily = saveLocalizedFamily
                )
                groupColorNumbers.addAll(
                    colors.map { it.colorNumber }
                )

                // Here the family is linked only to its own colors. When this runs for a subgroup,
                // the parent family is saved separately by fetchSubgroupColors.
                cacheFamilyColors(
                    family = family,
                    locale = locale,
                    colorNumbers = groupColorNumbers,
                    cacheGlobalFamily = saveColorDetails,
                    saveLocalizedFamily = saveLocalizedFamily
                )
            }

            is ExceptionResult ->
                with(EventRegistry.eventBus) {
                    forClass(ColorFamilyLoader::class.java.simpleName)
                    logWarning(
                        result.cause,
                        "Exception fetching color details for group: %s",
                        professionalGroupIdentifier
                    )
                }

            is HttpErrorResult ->
                with(EventRegistry.eventBus) {
                    forClass(ColorFamilyLoader::class.java.simpleName)
                    logErrorFormat(
                        "Error fetching color details for group %s: %d - %s",
                        professionalGroupIdentifier,
                        result.code,
                        result.body
                    )
                }
        }
        return groupColorNumbers
    }

    /**
     * Each subgroup except the skipped constant is fetched and cached on its own. Their color
     * numbers are then joined in subgroup order for the parent. For example, subgroups A with
     * [1,2] and B with [3] give the parent [1,2,3]. Duplicates across subgroups are kept.
     */
    suspend fun fetchSubgroupColors(
        model: ColorFamilyApiModel,
        locale: Locale,
        saveColorDetails: Boolean,
        saveLocalizedFamily: Boolean
    ) {
        val groupColorNumbers = mutableListOf<String>()
        model.subgroups.orEmpty()
            .filter { it.identifier != OTHER_COLOR_FAMILY_IDENTIFIER }
            .forEach { family ->
                groupColorNumbers.addAll(
                    fetchFamilyColorNumbers(
                        family = family,
                        locale = locale,
                        saveColorDetails = saveColorDetails,
                        saveLocalizedFamily = saveLocalizedFamily
                    )
                )
            }

        // The parent is cached even if every subgroup failed, in which case its color-number list
        // is empty.
        cacheFamilyColors(
            family = model,
            locale = locale,
            colorNumbers = groupColorNumbers,
            cacheGlobalFamily = saveColorDetails,
            saveLocalizedFamily = saveLocalizedFamily
        )
    }

    /**
     * Cache color details
     */
    suspend fun cacheColorDetails(
        details: List<ColorDetailApiModel>,
        locale: Locale,
        saveLocal: Boolean,
        shouldCacheFamily: Boolean
    ) {
        // saveLocal decides whether the locale-independent details are written. The translations
        // for this locale are written separately under shouldCacheFamily, so either write can
        // happen without the other.
        if (saveLocal) {
            cache.saveColorDetails(details)
        }
        if (shouldCacheFamily) {
            with(EventRegistry.eventBus) {
                forClass(ColorFamilyLoader::class.java.simpleName)
                val colorNumbers = details.map { it.colorNumber }
                logDebug("Caching color details for ${colorNumbers.joinToString(",")}")
            }
            cache.saveColorDetailTranslations(details, locale)
        }
    }

    /**
     * Cache families of colors
     */
    suspend fun cacheFamilyColors(
        family: ColorFamilyApiModel,
        locale: Locale,
        colorNumbers: List<String>,
        cacheGlobalFamily: Boolean,
        saveLocalizedFamily: Boolean
    ): Result<Unit> {
        // Only SQLiteException is caught; any other exception escapes to the caller. If saving the
        // global family throws, the localized save is skipped. The result is always Success, and
        // the callers here do not read it.
        try {
            if (cacheGlobalFamily) {
                cache.saveColorFamily(family, colorNumbers)
            }
            if (saveLocalizedFamily) {
                cache.saveColorFamilyLocalized(family, locale)
            }
        } catch (e: SQLiteException) {
            with(EventRegistry.eventBus) {
                forClass(ColorFamilyLoader::class.java.simpleName)
                logException(e)
            }
        }
        return Success(Unit)
    }
}
