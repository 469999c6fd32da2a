package com.evdarex.diy.feature.account.tab.presentation.screen.landing

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.fragment
import backend.BackendServer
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
    }

    @Test
    fun signedOutAccountTabOffersSignInAndLeadsToIt() {
        val host = showGraph(R.id.accountFragment) {
            fragment<AccountLandingViewFragment>(R.id.accountFragment) {
                action(R.id.toLoginEntry) { destinationId = R.id.loginEntryFragment }
            }
            fragment<Fragment>(R.id.loginEntryFragment)
        }
        compose.onNodeWithText("Get more from your account").assertExists()
        compose.onNodeWithText("Privacy policy", substring = true, ignoreCase = true).performScrollTo().assertExists()
        compose.onNodeWithText("2.4.0", substring = true).performScrollTo().assertExists()
        compose.onNodeWithText("Sign in or create an account").performScrollTo().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.loginEntryFragment, host.navController.currentDestination?.id)
    }
}
