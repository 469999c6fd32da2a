package com.evdarex.diy.app

import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import app.ui3.FragmentVisibilityTracker
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * The host's bottom tabs: a tab opens its graph, a tab tapped again goes back to the graph's first
 * screen, and the bar shows while the screen on top lets it (the visibility tracker).
 */
class BottomNavViewModel(
    private val activity: MainActivity,
    private val tracker: FragmentVisibilityTracker,
) : NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, activity.navController)

    override fun onNavigationItemReselected(item: MenuItem) {
        val navController = activity.navController
        val graph = navController.graph.findNode(item.itemId) as? NavGraph ?: return
        navController.popBackStack(graph.startDestinationId, false)
    }

    fun startObserving() {
        val scope = activity.lifecycleScope
        // Each new screen shows the bar unless it hides it as it starts (onboarding, full-screen
        // content); the screen already shown keeps what it set.
        scope.launch { activity.destinationListener.destinations.drop(1).collect { tracker.setVisible(true) } }
        scope.launch { tracker.visibleStateFlow.collect { activity.bottomNav.isVisible = it == true } }
    }
}
