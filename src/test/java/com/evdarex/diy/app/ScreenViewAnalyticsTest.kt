package com.evdarex.diy.app

import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.analytics.ScreenViewParams
import app.tracking.ResourceProvider
import backend.BackendServer
import com.evdarex.diy.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import vouchers.VoucherRepository

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScreenViewAnalyticsTest.RecordedAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class ScreenViewAnalyticsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** What the app hands Firebase Analytics (whose measurement service does not run here). */
    @Implements(FirebaseAnalytics::class)
    class RecordedAnalytics {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            events += name to params
        }

        companion object {
            val events = mutableListOf<Pair<String, Bundle?>>()

            /** Each screen view's parameters, as name to value. */
            fun screenViews() = events.filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }
                .map { (_, params) -> params?.keySet().orEmpty().associateWith { params?.getString(it) } }
        }
    }

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        BackendServer.stop()
    }

    /**
     * Opening the account tab from the host screen reports its screen view to analytics, by name,
     * through the analytics list's tracker (which adds the device's market).
     */
    @Test
    fun aShownScreenReachesAnalyticsWithItsName() {
        BackendServer.start()
        RecordedAnalytics.events.clear()
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        activity.bottomNavView.selectedItemId = R.id.accountNavGraph
        compose.waitForIdle()
        val views = RecordedAnalytics.screenViews()
        assertTrue(views.toString(), views.any { it[FirebaseAnalytics.Param.SCREEN_NAME] == "Account" && it["app_market"] == "US" })
    }

    /**
     * A screen view the screens log goes to Firebase with its colour family and collection under the
     * tracker's keys, the colour's id lowercased, and the values it leaves unset left out.
     */
    @Test
    fun aScreenViewCarriesWhatItShowsUnderTheTrackersKeys() {
        RecordedAnalytics.events.clear()
        GlobalContext.get().get<ResourceProvider>()
            .logScreenView(ScreenViewParams("Color Family", category = "Blues", subcategory = "Blue Paint Colors", colorId = "SW 6524"))
        assertEquals(
            listOf(
                mapOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to "Color Family", "color_family" to "Blues",
                    "color_collection" to "Blue Paint Colors", "color_id" to "sw 6524", "app_market" to "US", "app_locale" to "en_US",
                )
            ),
            RecordedAnalytics.screenViews(),
        )
    }
}
