/*
 * Wraps a navigation controller received as Any and forwards the route of each destination change
 * to a single ScreenNameListener. The constructor casts the controller. setListener works only
 * after a successful cast and registers this object with the controller. clear unregisters it and
 * drops both references, so a later setListener only logs an error.
 */
package com.raltevo.android.tools.navigation.facades

import android.os.Bundle
import com.soltefen.mobile.logging.LogFactory
import com.raltevo.android.tools.navigation.ScreenNameListener
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavHostFacade2 constructor(navHostController: Any) : NavHostFacade, NavController.OnDestinationChangedListener {

    /**
     * Facade is a single scene implementation support a single OnNavigationChangedListener instance.
     * All previous navigation listeners are replaced as long as we have a single one set by app developer
     */
    private var navigationListener: ScreenNameListener? = null
    private val logger = LogFactory.getLogger(NavHostFacade2::class.java)
    private var navHost: NavController? = null

    init {
        try {
            // A failed cast is caught and logged, which leaves navHost null, so setListener
            // refuses to register.
            navHost = navHostController as NavController
        } catch (t: Throwable) {
            logger.log('e', "error initializing NavHost", t)
        }
    }

    override fun setListener(navigationListener: ScreenNameListener) {
        if (navHost == null) {
            logger.log('e', "Something went wrong, couldn't registered Navigation listener")
            return
        }
        this.navigationListener = navigationListener
        navHost?.apply {
            addOnDestinationChangedListener(this@NavHostFacade2)
            logger.log('d', "successfully registered Navigation listener")
        }
    }

    override fun clear() {
        navHost?.apply {
            removeOnDestinationChangedListener(this@NavHostFacade2)
        }
        navHost = null

        this.navigationListener = null
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        if (navigationListener == null)
            logger.log('e', "ERROR, attempting to send navigation event on Null listener! ")
        // The route is passed through even when it is null, and no event is sent when no listener
        // is set.
        navigationListener?.onScreenName(destination.route)
    }
}
