package com.evdarex.diy.app

import android.content.Intent
import android.net.Uri
import android.os.LocaleList
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.evdarex.diy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import share.ShareHandler
import vouchers.VoucherRepository
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The host screen's jobs, from the application's own start (EvdarexApplication and its Koin modules). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = ApplicationProvider.getApplicationContext<EvdarexApplication>()

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun startBackend() {
        backend.BackendServer.start()
    }

    @After
    fun tearDown() {
        backend.BackendServer.stop()
        // Stopping every activity lets go of what it registered on the process-wide local broadcasts.
        launched.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        stopKoin()
        LocaleList.setDefault(LocaleList(Locale.US))
    }

    @Test
    fun firstRunShowsOnboardingAndFinishingItShowsHome() {
        val controller = launch()
        val activity = controller.get()
        assertEquals(R.id.onboardingViewFragment, activity.navController.currentDestination?.id)
        assertTrue(texts(activity).contains(app.getString(R.string.onboarding_sign_in_title)))

        click(activity, app.getString(R.string.onboarding_sign_in_dismiss))

        assertEquals(R.id.homeLandingFragment, activity.navController.currentDestination?.id)
        assertTrue(GlobalContext.get().get<VoucherRepository>().hasCompletedOnboarding())
        assertTrue(texts(activity).contains(app.getString(R.string.home_color_grid_title)))
        controller.pause().stop().destroy()
        launched.remove(controller)

        // The next start opens on home.
        val next = launch().get()
        assertEquals(R.id.homeLandingFragment, next.navController.currentDestination?.id)
    }

    @Test
    fun homeShowsTheColourCatalogue() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val activity = launch().get()
        val title = app.getString(R.string.home_color_grid_title)
        val tryAgain = app.getString(R.string.try_again)
        // The colours come from the local colour tables, read off the main thread; while the
        // catalogue is still being set up at the app's first start the screen offers to try again.
        val shown = waitFor {
            val now = texts(activity)
            if (tryAgain in now) click(activity, tryAgain)
            now.takeIf { title in it && "Harbor Fog" in it }
        }
        assertTrue("the catalogue's colours: $shown", shown.containsAll(listOf("Harbor Fog", "Midnight Anchor")))
    }

    @Test
    fun aDeepLinkOpensItsScreenOnceTheHostIsInFront() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val controller = launch()

        // A link to the running (singleTask) screen: it is paused, handed the intent, resumed.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("evdarex://diy/allCollections/ROOM"))).resume().postResume()
        idle()

        assertEquals(R.id.allCollectionsFragment, controller.get().navController.currentDestination?.id)
        assertEquals("ROOM", controller.get().navController.currentBackStackEntry?.arguments?.getString("allCollectionsType"))
        // The kept link is opened once.
        assertFalse(GlobalContext.get().get<android.content.SharedPreferences>().contains("DEEPLINK"))
    }

    @Test
    fun anAppLocaleUpdateRecreatesTheScreenInTheNewLocale() {
        GlobalContext.get().get<VoucherRepository>().enabled.set(true)
        val controller = launch()
        val before = controller.get()
        assertEquals(Locale.US, before.resources.configuration.locales[0])

        LocaleList.setDefault(LocaleList(Locale.forLanguageTag("es-ES")))
        GlobalContext.get().get<ShareHandler>().sendBroadcast(Intent("com.evdarex.diy.ACTION_APP_LOCALE_UPDATED"))
        idle()

        val after = controller.get()
        assertNotSame(before, after)
        assertEquals(Locale.forLanguageTag("es-MX"), after.resources.configuration.locales[0])
        assertFalse("the re-creation is handled once", after.mainViewModel.loadingState.value as Boolean)
        assertEquals(R.id.homeLandingFragment, after.navController.currentDestination?.id)
    }

    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it; idle() }

    private fun <T : Any> waitFor(probe: () -> T?): T {
        repeat(250) {
            idle()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown in time: " + launched.flatMap { texts(it.get()) })
    }

    /**
     * Runs what the main thread has due, frames included, then lays out the composed screens (a
     * device does that when it draws, which nothing does here).
     */
    private fun idle() {
        repeat(5) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        launched.map { it.get().window.decorView }.forEach(::measureComposeRoots)
    }

    private fun measureComposeRoots(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { measureComposeRoots(view.getChildAt(it)) }
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val own = if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
        return own + children
    }

    private fun texts(activity: MainActivity): List<String> = nodes(activity.window.decorView)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(activity: MainActivity, text: String) {
        val node = nodes(activity.window.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
