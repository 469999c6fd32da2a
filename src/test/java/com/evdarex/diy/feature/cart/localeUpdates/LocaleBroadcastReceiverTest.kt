/*
 * Sends ACTION_LOCALE_CHANGED to the application and checks what the app's receiver leaves behind.
 * That is the country CountryFetcher stores, the rows in StorageDriver, and how many
 * app-locale-updated broadcasts arrived, counted by a ShareHandler registration made in setUp.
 * localeChangesTo snapshots the Background scope's children, sends the broadcast, and joins only
 * the jobs started since then. So every assertion runs after the receiver's work has finished. The
 * default locale is set to US before and after each test so a changed locale does not carry over.
 */
package com.evdarex.diy.feature.cart.localeUpdates

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.CountryFetcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import samplestorage.StorageDriver
import share.ShareHandler
import java.util.Locale

/** The device's locale changes; the manifest's receiver refreshes the app's content for the new country. */
@RunWith(RobolectricTestRunner::class)
class LocaleBroadcastReceiverTest {
    /**
     * Counts app-locale-updated broadcasts. JUnit makes a new instance per test, so the count
     * starts at zero each time.
     */
    private var appLocaleUpdates = 0

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        BackendServer.start()
        // Registered before any broadcast is sent, so none can be missed.
        getKoin().get<ShareHandler>().registerForever(IntentFilter("com.evdarex.diy.ACTION_APP_LOCALE_UPDATED")) { appLocaleUpdates++ }
    }

    @After
    fun tearDown() {
        Locale.setDefault(Locale.US)
        stopKoin()
        BackendServer.stop()
    }

    private fun storedCountry() = runBlocking { getKoin().get<CountryFetcher>().fetchCountry() }

    private fun samples() = runBlocking { getKoin().get<StorageDriver>().readAll() }

    /** The system's broadcast, as the device sends it; returns once the receiver's work is done. */
    private fun localeChangesTo(locale: Locale) {
        val background = getKoin().get<CoroutineScope>(named("Background")).coroutineContext.job
        // A snapshot of the jobs already running. joinAll then waits only for jobs the broadcast
        // started, not for long-lived ones that might never end.
        val running = background.children.toSet()
        Locale.setDefault(locale)
        ApplicationProvider.getApplicationContext<Context>().sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        // Idling the main looper delivers the broadcast, so the receiver runs and launches its
        // work before the join.
        ShadowLooper.idleMainLooper()
        // withTimeout fails the test after 10 s instead of hanging if the receiver's work never
        // completes.
        runBlocking { withTimeout(10_000) { (background.children.toSet() - running).joinAll() } }
        // A second idle runs work the background jobs posted back to the main thread, such as the
        // app's own broadcast, before anything is counted.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aNewCountryFetchesItsSamplesAndTellsTheApp() {
        // US is stored first, so Canada counts as a change of country.
        runBlocking { getKoin().get<CountryFetcher>().saveCountry("US") }

        localeChangesTo(Locale.CANADA)

        assertEquals("CA", storedCountry())
        assertEquals(1, appLocaleUpdates)
        // Canada's store sells colour chips only.
        assertTrue(samples().isNotEmpty())
        // Turning the pairs into a set ignores order and repeated rows. Every stored sample must
        // share the same origin and item type.
        assertEquals(setOf("MOBILE-CA" to "CC"), samples().map { it.origin to it.itemType }.toSet())
    }

    @Test
    fun theSameCountryOrAFirstStartWithSamplesStoredRefreshesNothing() {
        runBlocking { getKoin().get<CountryFetcher>().saveCountry("US") }
        // Same country as the one stored: no app broadcast is sent and no samples are fetched.
        localeChangesTo(Locale.US)
        assertEquals(0, appLocaleUpdates)
        assertTrue(samples().isEmpty())

        // No country stored yet: samples already stored mean the app's content is current.
        runBlocking {
            getKoin().get<CountryFetcher>().saveCountry("")
            getKoin().get<StorageDriver>().replaceAll(listOf(samplestorage.SampleRow("CC-SW6001", "CC", 0.0, "Color chip", "SW6001", "US")))
        }
        // After this change the country is still saved as CA, but no broadcast is expected.
        localeChangesTo(Locale.CANADA)
        assertEquals(0, appLocaleUpdates)
        assertEquals("CA", storedCountry())
        assertFalse(samples().any { it.origin == "CA" })
    }
}
