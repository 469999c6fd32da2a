/*
 * Creates one plugin instance on first use, under a lock, and stores the Engine singleton at the
 * same moment. The plugin then exposes that engine and forwards navigation listener setup to it.
 */
package com.raltevo.android.tools.plugin

import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.external.plugins.ExternalPlugin

internal class GlassboxExternalPlugin private constructor() : ExternalPlugin {

    /**
     * Throws while engine is null, which remains the case until init has run.
     */
    override fun getExternalEngine(): Glassbox.ExternalPluginEngine =
        engine!!

    fun attachNavigationListener(navController: Any, delay: Int) {
        engine?.initNavigationListener(navController, delay)
    }

    companion object {

        internal var engine: Engine? = null
            private set
        private var instance: ExternalPlugin? = null

        @JvmStatic
        @Synchronized
        fun init(): ExternalPlugin {
            if (instance == null) {
                instance = GlassboxExternalPlugin()
                engine = Engine.getInstance()
            }
            return instance!!
        }
    }
}
