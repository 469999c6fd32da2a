package com.evdarex.diy.account.manager.presentation.notifications

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import backend.BackendServer
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import com.evdarex.diy.service.authentication.domain.GigyaTestService
import com.evdarex.diy.service.authentication.domain.SWAccount
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The notification settings, opened from the signed-in account tab on the application's own Koin start. */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        stopKoin()
        BackendServer.stop()
        Gigya.reset()
    }

    @Test
    fun theAccountTabsNotificationsRowOpensTheNotificationSettings() {
        val service = GigyaTestService()
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        service.passwords["ada@example.com"] = "pw"
        Gigya.setService(service)
        Gigya.getInstance(SWAccount::class.java).login("ada@example.com", "pw", object : GigyaLoginCallback<SWAccount>() {
            override fun onSuccess(obj: SWAccount) = Unit
            override fun onError(error: GigyaError) = throw AssertionError(error.toString())
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        activity.bottomNavView.selectedItemId = R.id.accountNavGraph
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ada Lovelace").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Notifications").performScrollTo().performClick()
        compose.waitForIdle()

        assertEquals(R.id.notificationsFragment, activity.navController.currentDestination?.id)
        compose.onNodeWithText("Push notifications").assertExists()
    }
}
