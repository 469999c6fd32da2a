// Stand-in for the Glassbox SDK's logger (com.soltefen.mobile, not served here): writes to Android's log.
package com.soltefen.mobile.logging

import android.util.Log

class Logger(private val tag: String) {
    /** [level] is one of 'e', 'w', 'i', 'd' or 's' (severe); [message] is a format for [args]. */
    fun log(level: Char, message: String, vararg args: Any?) {
        val priority = when (level) {
            'e', 's' -> Log.ERROR
            'w' -> Log.WARN
            'i' -> Log.INFO
            else -> Log.DEBUG
        }
        Log.println(priority, tag, if (args.isEmpty()) message else String.format(message, *args))
    }
}

object LogFactory {
    @JvmStatic
    fun getLogger(type: Class<*>) = Logger(type.simpleName)
}
