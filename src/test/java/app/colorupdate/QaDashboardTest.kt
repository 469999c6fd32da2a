package app.colorupdate

import android.content.SharedPreferences
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import app.account2.EditorSource
import app.config2.ErrorCatalog
import app.version.FeatureFlags
import backend.BackendServer
import com.evdarex.diy.R
import com.evdarex.diy.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import vouchers.VoucherRepository

/** The QA dashboard, opened in a debug build from the development section of the account tab's settings. */
@RunWith(RobolectricTestRunner::class)
class QaDashboardTest {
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
    }

    private fun openDashboard() {
        // The build type is compiled in (app.build.BuildTypeChecker answers release): a debug
        // build's answer stands in for it.
        // The error catalog is declared again over it, as work begun at the start may already hold the release one.
        loadKoinModules(module {
            factory<FeatureFlags> { object : FeatureFlags { override fun isDebugBuild() = true } }
            single { ErrorCatalog(get()) }
        })
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        compose.waitForIdle()
        activity.bottomNavView.selectedItemId = R.id.accountNavGraph
        compose.waitForIdle()
        compose.onNodeWithText("DEVELOPMENT").performScrollTo()
        compose.onNodeWithText("QA dashboard").performScrollTo().performClick()
        compose.waitForIdle()
    }

    @Test
    fun inADebugBuildTheQaRowOpensTheDashboardWhoseFlagsSwitch() {
        openDashboard()
        // The row's label and the dashboard's title.
        compose.onAllNodesWithText("QA dashboard").assertCountEquals(2)
        // The environment field (QA at first) offers Production, which it shows once picked.
        compose.onNodeWithText("QA").performClick()
        compose.onNodeWithText("Production").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Production").assertExists()
        compose.onNodeWithText("QA").assertDoesNotExist()
        // The experience the app is in now: the store's inputs combined (Interior while none is known).
        compose.onNodeWithText("Current Visualization Experience:").performScrollTo()
        compose.onNodeWithText("Interior", substring = true).assertExists()
        // The feature flags section, once opened, lists the flags, each with its switch; switching one on stores it.
        compose.onNodeWithText("FEATURE FLAGS").performScrollTo().performClick()
        compose.waitForIdle()
        val label = compose.onNodeWithText("cart_promo").performScrollTo().fetchSemanticsNode().boundsInRoot
        val cartPromo = compose.onNode(isToggleable() and SemanticsMatcher("on the cart_promo row") {
            label.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom
        })
        compose.mainClock.autoAdvance = false
        cartPromo.assertIsOff().performClick()
        compose.mainClock.advanceTimeBy(1_000)
        cartPromo.assertIsOn()
        // The switch asks for a restart, naming the flag's screen.
        compose.onNodeWithText("Close and reopen the Settings Screen to apply the change to cart_promo flag").assertExists()
        // While the message shows, the sign-in flow's default version can be picked.
        compose.onNodeWithText("2.0.0").performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals("2.0.0", GlobalContext.get().get<SharedPreferences>().getString("feature_auth_default_version", null))
        assertTrue(GlobalContext.get().get<SharedPreferences>().getBoolean("cart_promo", false))
    }

    @Test
    fun theDashboardsResetOnboardingButtonSendsTheNextStartToOnboarding() {
        openDashboard()
        compose.onNodeWithText("SET/RESET DEFAULTS").performScrollTo().performClick()
        compose.onNodeWithText("Reset onboarding").performScrollTo().performClick()
        compose.waitForIdle()
        assertFalse(GlobalContext.get().get<VoucherRepository>().hasCompletedOnboarding())
    }

    @Test
    fun theDashboardsShippingInfoButtonFillsTheCheckoutWithTheSampleOrdersDetails() {
        openDashboard()
        compose.onNodeWithText("SET/RESET DEFAULTS").performScrollTo().performClick()
        compose.onNodeWithText("Apply default shipping info").performScrollTo().performClick()
        compose.waitForIdle()
        val details = GlobalContext.get().get<EditorSource>().state.value
        assertEquals("sample-orders@inbox.example", details.contact.email)
        assertEquals("Denver", details.shippingAddress.city)
        // A second press clears them again.
        compose.onNodeWithText("Clear default shipping info").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("", GlobalContext.get().get<EditorSource>().state.value.shippingAddress.city)
    }

    @Test
    fun theDashboardsMaxOrdersSwitchForcesThatErrorOnTheOrderService() {
        openDashboard()
        compose.onNodeWithText("FORCED SERVICE ERRORS").performScrollTo().performClick()
        compose.onNodeWithText("Max Orders Error").performScrollTo()
        compose.onNode(isToggleable() and SemanticsMatcher("on the Max Orders Error row") {
            val label = compose.onNodeWithText("Max Orders Error").fetchSemanticsNode().boundsInRoot
            label.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom
        }).performSemanticsAction(SemanticsActions.OnClick)
        testing.waitFor { GlobalContext.get().get<ErrorCatalog>().errorState.value != null }
        assertEquals(ErrorCatalog.maxOrdersError, GlobalContext.get().get<ErrorCatalog>().errorState.value)
    }

    @Test
    fun theColorDataSectionOffersTheCacheUpdateAndTheFullRefresh() {
        openDashboard()
        compose.onNodeWithText("COLOR DATA UPDATES").performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("TRIGGER CACHE UPDATE", substring = true).assertExists()
        compose.onNodeWithText("TRIGGER FULL DATABASE REFRESH").assertExists()
    }
}
