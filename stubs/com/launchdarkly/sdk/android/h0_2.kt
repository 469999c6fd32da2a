// Stand-in for the LaunchDarkly Android client (not served here): h0_2 is the SDK's logger under a
// name, writing to Android's log from the level given (0 = all); c records that the SDK's logging has
// been set up.
package com.launchdarkly.sdk.android

import android.util.Log
import logging.LogLevel
import logging.Logger2
import java.util.concurrent.atomic.AtomicBoolean

class h0_2(private val name: String, private val minLevel: Int) : Logger2 {
    override fun isLoggable(level: LogLevel): Boolean = level.ordinal >= minLevel

    override fun log(level: LogLevel, tag: String, vararg args: Any?) {
        if (isLoggable(level)) Log.println(priority(level), name, String.format(tag, *args))
    }

    override fun logObject(level: LogLevel, message: Any?) = log(level, "%s", message)

    override fun logWithArg(level: LogLevel, tag: String, arg0: Any?) = log(level, tag, arg0)

    override fun logWithArgs(level: LogLevel, tag: String, arg0: Any?, arg1: Any?) = log(level, tag, arg0, arg1)

    private fun priority(level: LogLevel) = Log.DEBUG + level.ordinal

    companion object {
        @JvmField
        val c = AtomicBoolean(false)
    }
}
