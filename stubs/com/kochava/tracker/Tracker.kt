// Stand-in for the Kochava attribution tracker (com.kochava.tracker, not to be had here): keeps the
// log level and the app GUID it is started with, and sends nothing.
package com.kochava.tracker

import android.content.Context
import app.logging.LogLevel

object Tracker {
    var logLevel: LogLevel = LogLevel.INFO
        private set
    var appGuid: String? = null
        private set

    val isStarted: Boolean get() = appGuid != null

    @JvmStatic
    fun getInstance(): Tracker = this

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    fun startWithAppGuid(context: Context, appGuid: String) {
        this.appGuid = appGuid
    }
}
