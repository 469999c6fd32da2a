/*
 * Handles the system locale-changed broadcast by re-checking the user's country off the main
 * thread. onReceive keeps the broadcast open with goAsync and launches reportLocaleChange and then
 * saveCountry on the Koin scope named Background. reportLocaleChange compares the stored country
 * with the current locale's country. Only when they differ does it refresh cart items, call
 * observeStartupMetrics, send an app broadcast and report a custom event. saveCountry then stores
 * the current country, so it must run second: if it ran first, the comparison would always find
 * equal countries.
 */
package com.evdarex.diy.feature.cart.localeUpdates

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import samples.FileCacheStore
import samples.MediaCache
import cart.CartRepository
import com.soltefen.mobile.Glassbox
import com.google.android.gms.internal.measurement.z3_2
import navigation.CountryFetcher
import app.experience.AuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLog
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import share.ShareHandler
import java.util.Locale

/**
 * Every dependency is resolved lazily through the Koin instance that getKoin returns, so nothing
 * is looked up until a locale broadcast needs it.
 */
class LocaleBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    private val localeSync by lazy { get<CartRepository>() }
    private val countryFetcher by lazy { get<CountryFetcher>() }
    private val localeBroadcaster by lazy { get<ShareHandler>() }
    private val regionProvider by lazy { get<AuthProvider>() }
    private val localeTracker by lazy { get<MediaCache>() }
    private val localeChecker by lazy { get<FileCacheStore>() }
    private val localeProvider by lazy { get<AuthProvider>() }

    private val scope by lazy { get<CoroutineScope>(named("Background")) }

    companion object {
        const val STATE_IDLE = 0
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored, and goAsync is never called for it.
        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
            AppLog.eventBus.info("User's locale has been updated to ${Locale.getDefault()}")
            // goAsync keeps the broadcast open after onReceive returns; finish is called once both
            // suspend steps have completed, or one of them has failed, on the Background scope.
            val pendingResult = goAsync()
            scope.launch {
                try {
                    reportLocaleChange()
                    saveCountry()
                } catch (e: Exception) {
                    AppLog.eventBus.info("Locale update handling failed: ${e.message}")
                } finally {
                    pendingResult.finish()
                }
            }
        }
    }

    private suspend fun reportLocaleChange() {
        if (shouldUpdateCountry()) {
            localeSync.fetchItems()
            getCachedLocales()
            broadcastLocaleUpdated()
        } else {
            return
        }
        Glassbox.reportCustomEvent("country", localeProvider.resolveLocale().displayName)
    }

    private suspend fun broadcastLocaleUpdated() {
        localeBroadcaster.sendBroadcast(Intent("com.evdarex.diy.ACTION_APP_LOCALE_UPDATED"))
    }

    private suspend fun getCachedLocales() {
        localeTracker.observeStartupMetrics()
    }

    private suspend fun saveCountry() {
        countryFetcher.saveCountry(
            regionProvider.resolveLocale().country
        )
    }

    private suspend fun shouldUpdateCountry(): Boolean {
        val country: String = countryFetcher.fetchCountry()
        // With no saved country, the cached-locales flag decides, and false means update.
        // Otherwise a saved US with locale country GB gives true, and a saved GB gives false.
        return if (country.isBlank()) {
            val cachedLocales = localeChecker.getCachedLocales()
            !cachedLocales
        } else {
            country != regionProvider.resolveLocale().country
        }
    }

    override fun getKoin(): Koin {
        return z3_2.m()
    }
}
