/*
 * Keeps a local cache of color data for the user's current locale, refreshing it at most once per
 * day. syncIfIdle tries a mutex without waiting, switches to the IO dispatcher and skips the
 * refresh while the last full update is fresh. Otherwise runCacheUpdate fetches colors, then
 * families for every collection, then details for each language tag. A successful run saves an
 * update record and replaces that locale's entry in cacheEntries, while any error becomes a
 * Failure outcome.
 */
package app.colors.cache

import app.color.data2.CatalogSettings
import app.colormodel.ColorsLoadedEntityModel
import app.colors.loader.ColorDetailRepository
import app.colors.loader.ColorFamilyLoader
import app.colors.loader.ColorRepository
import app.colors.loader.TranslationRepository2
import app.colors2.ColorCollection
import app.tasks.uploadAll
import app.events.EventRegistry
import app.experience.AuthProvider
import app.time.currentTimestamp
import app.time.timestampToMillis
import app.utils.toHyphenLocaleTag
import com.evdarex.diy.service.colors.data.datasource.ColorCacheSyncRecentlyRan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import java.time.Instant
import java.util.Locale
import refresh.RefreshColorCacheUseCase

/**
 * Updates the locally cached color data
 */
class ColorCacheUpdater(
    private val localeProvider: AuthProvider,
    private val languageSource: TranslationRepository2,
    private val colorSource: ColorRepository,
    private val tableSyncer: ColorFamilyLoader,
    private val colorSyncer: ColorDetailRepository,
    private val dataStore: CatalogSettings
) : RefreshColorCacheUseCase {

    private var inProgress = false

    private val syncLock = Mutex()

    /**
     * Holds at most one record per locale code, because each successful run drops the entry with
     * the same code before appending its own.
     */
    override val cacheEntries = MutableStateFlow<List<ColorsLoadedEntityModel>>(emptyList())

    companion object {
        // Built once from every ColorCollection entry, so each refresh requests all collections.
        private val tableNames = ColorCollection.entries.map { it.identifier }

        private const val ONE_DAY_MILLIS = 86_400_000L
    }

    /** True when the last full update for [locale] is at most one day old. */
    private suspend fun isCacheFresh(locale: Locale): Boolean {
        // A missing timestamp becomes 0, making the age larger than a day, so a locale with no
        // recorded update is always treated as stale.
        val cacheTimeStamp = dataStore.lastFullUpdate(locale.toHyphenLocaleTag())
            ?.let { timestampToMillis(it) }
            ?: 0L
        // The comparison is inclusive: an update 86_400_000 ms old still counts as fresh, while
        // one 86_400_001 ms old triggers a refresh.
        return Instant.now().toEpochMilli() - cacheTimeStamp <= ONE_DAY_MILLIS
    }

    private suspend fun runCacheUpdate(locale: Locale): Outcome<Unit> {
        return try {
            log("initiate color data update")
            inProgress = true

            // Each step rethrows its error, so a failure skips the later steps and the saved
            // record, and the cache stays marked stale.
            syncLocale(locale)
            refreshColors(locale)
            refreshAllLocales(locale)

            val record = ColorsLoadedEntityModel(
                "full-locale-update",
                "all tables",
                currentTimestamp(),
                locale.toHyphenLocaleTag()
            )
            dataStore.saveUpdateRecord(record)
            cacheEntries.update { entries -> entries.filterNot { it.localeCode == record.localeCode } + record }
            log("complete color data cache update")
            Success(Unit)
        } catch (error: Exception) {
            log("color data cache failure ${error.message}")
            Failure(error)
        } finally {
            inProgress = false
        }
    }

    private suspend fun refreshColors(locale: Locale) {
        // A failed result is rethrown so that runCacheUpdate's catch converts it into a Failure.
        tableSyncer.fetchColorFamilies(
            tableNames,
            locale,
            null,
            true
        ).exceptionOrNull()?.let { throw it }
    }

    private suspend fun refreshAllLocales(locale: Locale) {
        // Creates one suspend block per language tag and runs them through uploadAll, rethrowing
        // any exception in the combined result.
        languageSource.loadLocales().map { langTag ->
            suspend {
                colorSyncer.loadColorDetails(Locale.forLanguageTag(langTag), locale, true)
            }
        }.uploadAll().exceptionOrNull()?.let { throw it }
    }

    private suspend fun syncLocale(locale: Locale) {
        colorSource.fetchSwColors(
            locale,
            null,
            true
        ).exceptionOrNull()?.let { throw it }
    }

    override suspend fun syncIfIdle(): Outcome<Unit> =
        if (syncLock.tryLock()) try {
            withContext(Dispatchers.IO) {
                val locale = localeProvider.currentLocale()
                if (isCacheFresh(locale)) Success(Unit) else runCacheUpdate(locale)
            }
        } finally {
            // Runs in finally so the lock is released even when the body throws.
            syncLock.unlock()
        }
        else Failure(ColorCacheSyncRecentlyRan("Color cache is in progress"))

    private fun log(message: String) {
        val locale = localeProvider.currentLocale()
        val logger = EventRegistry.eventBus
        logger.tag(ColorCacheUpdater::class.java.simpleName)
        logger.log("$message for $locale at ${currentTimestamp()}")
    }
}
