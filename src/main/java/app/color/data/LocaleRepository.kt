/*
 * Preloads locale-dependent color data in two batches of deferred suspend lookups run through
 * uploadAll: first, detail lookups for every summary text in the user's language-and-region
 * locale, then swatches, color families and the same detail lookups for five fixed locales. A
 * Failure from the first batch returns before the second is built.
 */
package app.color.data

import app.colors.loader.ColorDetailRepository
import app.colors.loader.ColorFamilyLoader
import app.colors.loader.ColorRepository
import app.colors.loader.TranslationRepository2
import app.colors2.ColorCollection
import app.tasks.uploadAll
import app.experience.AuthProvider
import app.utils.languageAndRegionOnly
import java.util.Locale
import repository.result.Failure
import repository.result.Outcome

class LocaleRepository(
    private val localeSource: TranslationRepository2,
    val fallbackSource: ColorRepository,
    val tagSource: ColorFamilyLoader,
    private val textSource: ColorDetailRepository,
    val localeProvider: AuthProvider,
) : DocumentViewModelDeps {

    /**
     * Builds one deferred lookup per text; nothing is fetched until the lambda is invoked.
     */
    private fun createLookups(
        texts: List<String>, locale: Locale, ignoreCache: Boolean, allowFallback: Boolean
    ) = texts.map { text -> suspend { textSource.fetchDetails(text, locale, ignoreCache, allowFallback) } }

    override suspend fun resolve(): Outcome<*> {
        val summaryTexts = localeSource.loadSummaries()
        // This pass bypasses the cache and disables fallback for the user's language-and-region
        // locale.
        val tasksA = createLookups(summaryTexts, localeProvider.resolveLocale().languageAndRegionOnly(), true, false)
        val result = tasksA.uploadAll()
        if (result is Failure) return result

        // For n summary texts this holds 5 + 5 + 5n lambdas, e.g. 20 for n = 2, and detail lookups
        // here use the cache and allow fallback.
        val tasksB = supportedLocales.map { eachLocale ->
            suspend { fallbackSource.fetchSwColors(eachLocale, false, true) }
        } + supportedLocales.map { eachLocale ->
            suspend { tagSource.fetchColorFamilies(languageTags, eachLocale, false, true) }
        } + supportedLocales.flatMap { eachLocale ->
            createLookups(summaryTexts, eachLocale, false, true)
        }
        return tasksB.uploadAll()
    }

    companion object {
        /**
         * Computed once, on first companion access, from each ColorCollection entry's identifier.
         */
        val languageTags: List<String> = ColorCollection.all().map {
            it.identifier
        }

        private val supportedLocales = listOf(
            Locale.US,
            Locale.CANADA,
            Locale.CANADA_FRENCH,
            Locale("es", "MX"),
            Locale("pt", "BR"),
        )
    }
}
