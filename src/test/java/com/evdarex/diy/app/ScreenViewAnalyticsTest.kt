package com.evdarex.diy.app

import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import backend.BackendServer
import com.evdarex.diy.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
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
            events += name to params?.getString(FirebaseAnalytics.Param.SCREEN_NAME)
        }

        companion object {
            val events = mutableListOf<Pair<String, String?>>()
        }
    }

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        BackendServer.stop()
    }

    /** Opening the account tab from the host screen reports its screen view to analytics, by name. */
    @Test
    fun aShownScreenReachesAnalyticsWithItsName() {
        BackendServer.start()
        RecordedAnalytics.events.clear()
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        activity.bottomNavView.selectedItemId = R.id.accountNavGraph
        compose.waitForIdle()
        assertTrue(RecordedAnalytics.events.toString(), (FirebaseAnalytics.Event.SCREEN_VIEW to "Account") in RecordedAnalytics.events)
    }
}
