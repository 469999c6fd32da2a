package com.evdarex.diy.app

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The host's screen changes as a flow: the destination now shown, null before the first. */
class DestinationListener : NavController.OnDestinationChangedListener {
    private val current = MutableStateFlow<NavDestination?>(null)
    val destinations: StateFlow<NavDestination?> = current

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        current.value = destination
    }
}
