/*
 * Passes the controller and delay (700 by default) to the shared plugin's navigation listener
 * setup.
 */
package com.raltevo.android.tools

import com.raltevo.android.tools.plugin.GlassboxExternalPlugin

@JvmOverloads
fun navigationObserver(navController: Any, delay: Int = 700) {
    (GlassboxExternalPlugin.init() as GlassboxExternalPlugin).attachNavigationListener(navController, delay)
}
