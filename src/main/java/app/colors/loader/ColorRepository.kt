/*
 * Fetches colors for a locale from the API, keeps those whose identifier starts with "SW" in any
 * case, and writes them to the local data source as summaries, translations or both. fetchSwColors
 * does the fetch and branches on the result type, then hands successful lists to storeColors for
 * the write step.
 */
package app.colors.loader

import android.database.sqlite.SQLiteException
import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.events.EventRegistry
import app.experience.AuthProvider
import app.utils.toUnderscoreLocaleTag
import colorapi.ColorApi
import com.evdarex.diy.service.colors.data.datasource.api.model.ColorSummaryApiModel
import java.util.ArrayList
import java.util.Locale
import repository.result.Failure
import repository.result.Result
import repository.result.Success

class ColorRepository(
    private val localSource: ColorApi,
    private val remoteSource: ColorLocalDataSource,
    private val session: AuthProvider
) {
    suspend fun storeColors(
        colors: ArrayList<ColorSummaryApiModel>,
        locale: Locale,
        includeSummary: Boolean,
        includeTranslations: Boolean
    ): Result<Unit> {
        try {
            if (includeSummary) {
                remoteSource.saveColorSummaries(colors)
            }

            if (includeTranslations) {
                remoteSource.saveColorTranslations(colors, locale)
            }
        } catch (e: SQLiteException) {
            // A SQLiteException from either write is logged under this class's simple name and
            // then swallowed, so the method still returns Success; if the summary write throws,
            // the translation write is skipped.
            val eventBus = EventRegistry.eventBus
            eventBus.setTag(ColorRepository::class.java.simpleName)
            eventBus.logThrowable(e)
        }

        return Success(Unit)
    }

    suspend fun fetchSwColors(locale: Locale, includeSummary: Boolean? = null, includeTranslations: Boolean = false): Result<Unit> {
        // When the caller passes nothing, summaries are stored only if the requested locale equals
        // the one the session resolves; an explicit true or false overrides that check.
        val realIncludeSummary = includeSummary ?: (locale == session.resolveLocale())
        val realLocale = locale.toUnderscoreLocaleTag()
        val response = localSource.fetchColors(realLocale)

        return when (response) {
            is SuccessResult -> {
                val frameworkColors = response.value.filter { color ->
                    color.identifier.startsWith("SW", ignoreCase = true)
                } as ArrayList

                storeColors(frameworkColors, locale, realIncludeSummary, includeTranslations)
            }

            is HttpErrorResult -> {
                Failure()
            }

            is ExceptionResult -> {
                EventRegistry.eventBus.logError(throwable = response.cause)
                Success(Unit)
            }

            else -> Failure()
        }
    }
}
