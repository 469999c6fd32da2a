// Stand-in for the Lytics Android SDK (com.lytics.android, not to be had here): keeps the
// configuration it is started with, and sends nothing.
package com.lytics.android

import android.content.Context

object Lytics {
    var configuration: LyticsConfiguration? = null
        private set

    val isInitialized: Boolean get() = configuration != null

    @JvmStatic
    fun init(context: Context, configuration: LyticsConfiguration) {
        this.configuration = configuration
    }
}

data class LyticsConfiguration(val apiKey: String)
