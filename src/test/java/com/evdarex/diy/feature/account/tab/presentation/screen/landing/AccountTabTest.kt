package com.evdarex.diy.feature.account.tab.presentation.screen.landing

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.fragment
import app.user.session.ContactRepository
import backend.BackendServer
import com.evdarex.diy.service.authentication.domain.GigyaTestService
import com.evdarex.diy.service.authentication.domain.SWAccount
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import org.koin.dsl.module
import java.time.LocalTime
import com.evdarex.diy.R
import com.evdarex.diy.feature.settings.presentation.screen.landing.fragmentServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import samples.showGraph

/** The account tab on the application's own Koin start. */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        BackendServer.start()
        loadKoinModules(fragmentServices)
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
        Gigya.reset()
    }

    private fun showAccountTab() = showGraph(R.id.accountFragment) {
        fragment<AccountLandingViewFragment>(R.id.accountFragment) {
            action(R.id.toLoginEntry) { destinationId = R.id.loginEntryFragment }
        }
        fragment<Fragment>(R.id.loginEntryFragment)
    }

    @Test
    fun signedOutAccountTabOffersSignInAndLeadsToIt() {
        val host = showAccountTab()
        compose.onNodeWithText("Get more from your account").assertExists()
        compose.onNodeWithText("Privacy policy", substring = true, ignoreCase = true).performScrollTo().assertExists()
        compose.onNodeWithText("2.4.0", substring = true).performScrollTo().assertExists()
        compose.onNodeWithText("Sign in or create an account").performScrollTo().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.loginEntryFragment, host.navController.currentDestination?.id)
    }

    /** At 17:00 the greeting is the evening's; signing out (after confirming) brings the sign-in card back. */
    @Test
    fun signedInUserIsGreetedByTimeOfDayAndCanSignOut() {
        val service = GigyaTestService()
        service.accounts["ada@example.com"] = GigyaTestService.homeowner("u1", "ada@example.com")
        service.passwords["ada@example.com"] = "pw"
        Gigya.setService(service)
        Gigya.getInstance(SWAccount::class.java).login("ada@example.com", "pw", object : GigyaLoginCallback<SWAccount>() {
            override fun onSuccess(obj: SWAccount) = Unit
            override fun onError(error: GigyaError) = throw AssertionError(error.toString())
        })
        loadKoinModules(module { factory<ContactRepository> { object : ContactRepository { override fun now(): LocalTime = LocalTime.of(17, 0) } } })

        showAccountTab()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ada Lovelace").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Good evening").assertExists()
        compose.onNodeWithText("Get more from your account").assertDoesNotExist()

        compose.onNodeWithText("Sign out").performScrollTo().performClick()
        compose.onAllNodes(hasText("Sign out") and hasClickAction()).onLast().performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Get more from your account").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ada Lovelace").assertDoesNotExist()
        assertEquals(false, Gigya.getInstance(SWAccount::class.java).isLoggedIn)
    }
}
