/*
 * Checks that the manifest's application class starts with every listed Koin definition
 * resolvable. It also checks that onCreate has started logging, Kochava, Lytics, Glassbox,
 * LaunchDarkly and the React host. Teardown stops Koin and removes every Timber tree, so the next
 * test's application start can plant its own.
 */
package com.evdarex.diy.app

import analytics.AnalyticsModule
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.common.LifecycleState
import com.kochava.tracker.Tracker
import com.lytics.android.Lytics
import com.soltefen.mobile.Glassbox
import glassbox.GlassboxInitializer
import kochava.KochavaModule
import launchdarkly.LaunchDarklyModule
import logging.LogTree
import lytics.LyticsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import reacthost.EngineLessReactHost
import timber.log.Timber
import worker.ColorWorkerManager

@RunWith(RobolectricTestRunner::class)
class EvdarexApplicationTest {
    @After
    fun tearDown() {
        stopKoin()
        Timber.uprootAll()
    }

    @Test
    fun startsFromTheManifestWithEveryInjectedObjectResolved() {
        // The application Robolectric built from the manifest for this test.
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is EvdarexApplication)
        // Each class is looked up with getOrNull, so a missing definition fails with that class's
        // simple name as the message.
        val koin = GlobalContext.get()
        listOf(
            AnalyticsModule::class, KochavaModule::class, LyticsModule::class, GlassboxInitializer::class,
            LaunchDarklyModule::class, ColorWorkerManager::class, LogTree::class,
        ).forEach { assertNotNull(it.simpleName, koin.getOrNull<Any>(it)) }

        // What onCreate started with them.
        assertTrue(Timber.forest().any { it is LogTree })
        assertEquals("YOUR_KOCHAVA_APP_GUID", Tracker.appGuid)
        assertTrue(Lytics.isInitialized)
        assertTrue(Glassbox.isStarted)
        assertNotNull(koin.get<LaunchDarklyModule>().client)
        // Cast to the engine-less host to read its flags: it must be started yet still report the
        // BEFORE_CREATE lifecycle state.
        val host = (app as EvdarexApplication).reactHost as EngineLessReactHost
        assertTrue(host.started)
        assertEquals(LifecycleState.BEFORE_CREATE, host.lifecycleState)
    }
}
