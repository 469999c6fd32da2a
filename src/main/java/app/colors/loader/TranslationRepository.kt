/*
 * Serves translated colour summaries, families and details from the local tables and, when
 * translations are missing, starts downloads through the summary, family and detail repositories.
 * Each lookup resolves the current locale from localeProvider, asks translationService for the
 * stored translations, and on a missing-translations failure starts a refetch while returning the
 * translations that already exist. Any other failure becomes an empty result, so the lookup
 * methods hand no Failure to their callers; the download and merge methods pass their Outcome
 * through.
 */
package app.colors.loader

import android.database.sqlite.SQLiteException
import com.evdarex.diy.service.colors.data.repository.MissingDetailsTranslations
import com.evdarex.diy.service.colors.data.repository.MissingFamilyTranslations
import com.evdarex.diy.service.colors.data.repository.MissingSummaryTranslations
import app.events.EventRegistry
import app.experience.AuthProvider
import app.colors.data.ColorDetail
import app.colors.data.ColorFamily
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import colorservice.ColorService

/**
 * Implements two ColorService interfaces with one set of methods; the held repositories do the
 * network work, and cache is used directly only to delete groups.
 */
class TranslationRepository(
    val translationService: TranslationRepository2,
    val cache: ColorLocalDataSource,
    val localeProvider: AuthProvider,
    val summaryRepository: ColorRepository,
    val familyRepository: ColorFamilyLoader,
    val detailsRepository: ColorDetailRepository
) : ColorService, colors.ColorService {

    /**
     * Each of the three caught exceptions yields a count of 0, which callers cannot tell apart
     * from an empty table.
     */
    override suspend fun countItems(): Int = try {
        translationService.countSummaries()
    } catch (f: SQLiteException) {
        EventRegistry.eventBus.withSource(this::class.java.simpleName)
            .e(f, "for some reason it didn't make the Count call")
        0
    } catch (cnse: NoSuchElementException) {
        EventRegistry.eventBus.withSource(this::class.java.simpleName)
            .e(cnse)
        0
    } catch (cse: NullPointerException) {
        EventRegistry.eventBus
            .e(cse, cse.message ?: "No Collection")
        0
    }

    override suspend fun fetchMissingSummaries(): Outcome<*> {

        val locale = localeProvider.resolveLocale()
        // A Success from fetchTranslations is returned unchanged; only the Failure branch below is
        // reshaped.
        val translations = when (val results = translationService.fetchTranslations(
            locale,
            { translationService.loadSummaries() },
            { f -> translationService.loadAllSummariesAsMap(f) }
        )
        ) {
            is Success -> results
            is Failure -> {
                EventRegistry.eventBus.withSource(this::class.java.simpleName)
                    .e(results.throwable)
                when (results.throwable) {
                    is MissingSummaryTranslations -> {
                        // The refetch runs for the current locale and its Outcome is ignored; the
                        // method still returns the translations that were present before it, so
                        // new data shows up only on a later call.
                        summaryRepository.fetchSwColors(localeProvider.resolveLocale(), null, true)
                        Success((results.throwable as MissingSummaryTranslations).existingTranslations)
                    }

                    else -> Success(emptyList< Unit>())
                }
            }
        }
        return translations

    }

    override suspend fun fetchSummaries(numbers: Array<String>): Outcome<*> {

        val items = numbers.toList()
        val locale = localeProvider.resolveLocale()
        // Unlike fetchMissingSummaries, the lookup is limited to the requested numbers, and both
        // lambdas get fresh mutable copies of that list.
        val translations = when (val results = translationService.fetchTranslations(
            locale,
            { items.toMutableList() },
            { f -> translationService.loadSummariesFiltered(items.toMutableList(), f) }
        )
        ) {
            is Success -> results
            is Failure -> {
                val ex = results.throwable
                EventRegistry.eventBus.withSource(this::class.java.simpleName)
                    .e(ex)
                if (ex is MissingSummaryTranslations) {
                    summaryRepository.fetchSwColors(localeProvider.resolveLocale(), null, true)
                    Success(ex.existingTranslations)
                } else Success(emptyList< Unit>())
            }
        }
        return translations

    }

    override suspend fun fetchMissingFamilies(families: List<String>): List<ColorFamily> {
        val locale = localeProvider.resolveLocale()
        return when (val outcome = translationService.loadFamiliesFiltered(families, locale)) {
            is Success -> {
                outcome.value
            }

            is Failure -> {
                val ex = outcome.throwable
                if (ex is MissingFamilyTranslations) {
                    // distinct applies only to the existing identifiers, so items can still repeat
                    // a requested family; the hash set below removes those. Example: families a,b
                    // and existing b,c give a,b,b,c, passed on as a,b,c in set order.
                    val items = families + ex.existingTranslations
                        .map {
                            it.identifier
                        }
                        .distinct()
                    EventRegistry.eventBus.withSource(this@TranslationRepository::class.java.simpleName)
                        .d("Fetching color groups from service for ${items.joinToString(",")}")
                    familyRepository.fetchColorFamilies(
                        items.toHashSet().toList(), locale, null, true
                    )
                    // The family fetch result is ignored; the list returned is the translations
                    // found before the fetch.
                    ex.existingTranslations
                } else emptyList()
            }
        }
    }

    override suspend fun fetchMissingDetails(details: List<String>): List<ColorDetail> {
        val locale = localeProvider.resolveLocale()
        return when (val outcome = translationService.loadDetailsResult(details, locale)) {
            is Success -> {
                outcome.value
            }

            is Failure -> {
                val ex = outcome.throwable
                if (ex is MissingDetailsTranslations) {
                    // No set is built here, so an identifier present in both lists triggers one
                    // fetch per occurrence.
                    val items = details + ex.existingTranslations
                        .map {
                            it.identifier
                        }
                        .distinct()
                    items.forEach { item: String ->
                        EventRegistry.eventBus.withSource(this@TranslationRepository::class.java.simpleName)
                            .d("Fetching missing translations from service for ${items.joinToString(",")} for $locale")
                        // Passing null lets fetchDetails save the colour rows only when locale
                        // equals resolveLocale at that moment, which holds unless the locale
                        // changed meanwhile; each Outcome is ignored.
                        detailsRepository.fetchDetails(
                            item,
                            locale,
                            null,
                            true
                        )
                    }
                    ex.existingTranslations
                } else emptyList()
            }
        }
    }

    /**
     * Refreshes the summaries for the current locale and returns their Outcome, Failure included.
     */
    override suspend fun downloadColorDetails(): Outcome<Unit> =
        summaryRepository.fetchSwColors(localeProvider.resolveLocale(), null, true)

    override suspend fun downloadColorDetails(colorId: String): Outcome<Unit> =
        detailsRepository.fetchDetails(colorId, localeProvider.resolveLocale(), null, true)

    override suspend fun mergeColorDetails(colorId: String): Outcome<Unit> = downloadColorDetails(colorId)

    override suspend fun mergeColorGroups(vararg groupIds: String): Outcome<Unit> =
        familyRepository.fetchColorFamilies(groupIds.toList(), localeProvider.resolveLocale(), null, true)

    /** Hides colour groups: their families, translations and loaded markers are removed. */
    override suspend fun removeColorGroups(groupIds: List<String>) = cache.deleteColorFamilies(ArrayList(groupIds))

    /** Brings colour groups back by loading their families again. */
    override suspend fun restoreColorGroups(groupIds: List<String>) {
        // The spread turns the list into the vararg mergeColorGroups takes, so restoring is a
        // family fetch for the current locale.
        mergeColorGroups(*groupIds.toTypedArray())
    }
}
