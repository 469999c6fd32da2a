package com.evdarex.diy.feature

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * Shows screens of the app as the app's navigation does: an activity holding a NavHostFragment
 * whose graph [graph] builds (the screens by their ids), starting at [start].
 */
class FragmentHost(start: Int, graph: NavGraphBuilder.() -> Unit) {
    val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val host = NavHostFragment()
    val navController: NavController

    init {
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        navController = host.navController
        navController.graph = navController.createGraph(startDestination = start, builder = graph)
        idle()
    }

    /** The screen on top. */
    val current: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    fun idle() = ShadowLooper.idleMainLooper()

    /** Runs the main thread until [condition] holds (work handed to other threads included), at most 10 s. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
