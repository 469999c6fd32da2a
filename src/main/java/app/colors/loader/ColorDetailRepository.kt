/*
 * Fetches colour details from the remote API one colour at a time and writes them into the local
 * data source, both the colour rows and their locale-specific texts. fetchDetails calls the API
 * with an underscore locale tag and hands a successful single-item result to cacheDetails, which
 * picks what to save from two flags. loadColorDetails repeats fetchDetails for each identifier the
 * cache already holds.
 */
package app.colors.loader

import android.database.sqlite.SQLiteException
import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import colorapi.ColorApi
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorDetailApiModel
import app.events.EventRegistry
import app.experience.AuthProvider
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import app.utils.toHyphenLocaleTag
import app.utils.toUnderscoreLocaleTag
import java.util.Locale

/**
 * Shares one cache with its callers; localeProvider only supplies the current locale, which
 * decides whether colour rows are saved when no explicit choice is given.
 */
class ColorDetailRepository(
    val api: ColorApi,
    val cache: ColorLocalDataSource,
    val localeProvider: AuthProvider
) {

    suspend fun cacheDetails(
        value: List<ColorDetailApiModel>,
        locale: Locale,
        saveDetails: Boolean = true,
        saveGroups: Boolean = true
    ): Outcome<Unit> {
        // A SQLiteException from either save is logged and swallowed, so the method returns
        // Success even when nothing was written; with both flags false it writes nothing and still
        // succeeds.
        try {
            if (saveDetails) {
                cache.saveColorDetails(value)
            }
            if (saveGroups) {
                EventRegistry.eventBus.withSource(this@ColorDetailRepository::class.java.simpleName)
                    .d("Caching color details for ${value.map { it.colorNumber }.joinToString(",")} for ${locale.toHyphenLocaleTag()}")
                cache.saveColorDetailTranslations(
                    value,
                    locale
                )
            }
        } catch (ex: SQLiteException) {
            EventRegistry.eventBus.withSource(this@ColorDetailRepository::class.java.simpleName)
                .e(ex)

        }
        return Success(Unit)
    }

    suspend fun fetchDetails(
        colorNumber: String,
        targetLocale: Locale,
        saveDetails: Boolean? = null,
        saveGroups: Boolean = true
    ): Outcome<Unit> {

        // without an explicit choice, details are saved only for the current locale
        val shouldSaveDetails = saveDetails ?: (targetLocale == localeProvider.resolveLocale())
        // The API gets the underscore form of the tag, while the caching log line uses the hyphen
        // form.
        val editedLocale = targetLocale.toUnderscoreLocaleTag()

        EventRegistry.eventBus.withSource(this@ColorDetailRepository::class.java.simpleName)
            .d("Fetching color details from service for $colorNumber for $editedLocale")

        when (val response =
            api.fetchColorByNumber(colorNumber, editedLocale)) {
            is SuccessResult -> {
                return cacheDetails(
                    listOf(response.value), targetLocale, shouldSaveDetails, saveGroups
                )
            }

            is HttpErrorResult -> {
                // Only an HTTP error reaches the caller as a Failure; an exception result falls
                // through to the Success below, so the caller cannot tell it from a saved result.
                return Failure(null)
            }

            is ExceptionResult -> {
                // eating error here
                EventRegistry.eventBus
                    .w(response.cause)
            }
        }

        return Success(Unit)
    }

    /**
     * Fetches the details of every colour the local tables hold in [targetLocale]. The colour rows
     * themselves are saved only when [targetLocale] is [currentLocale]; the texts always are.
     */
    suspend fun loadColorDetails(targetLocale: Locale, currentLocale: Locale, saveGroups: Boolean): Outcome<Unit> {
        cache.storedColorIdentifiers().forEach { identifier ->
            val outcome = fetchDetails(identifier, targetLocale, targetLocale == currentLocale, saveGroups)
            // The first Failure stops the loop: identifiers after it are not fetched, while those
            // fetched before it stay cached.
            if (outcome is Failure) return outcome
        }
        return Success(Unit)
    }
}
