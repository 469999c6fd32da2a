// Stand-in for Adyen Checkout's logger (checkout-core is not served): lines at or above the minimum
// level go to Android's log.
package checkoutlog

import android.util.Log

enum class LogLevel(val priority: Int) { VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

class CheckoutLogger(private val minimum: LogLevel) {
    fun shouldLog(level: LogLevel): Boolean = level.priority >= minimum.priority

    fun log(level: LogLevel, tag: String, message: String, error: Throwable?) {
        Log.println(level.priority, tag, if (error == null) message else message + "\n" + Log.getStackTraceString(error))
    }

    companion object {
        @JvmField
        var logger = CheckoutLogger(LogLevel.ERROR)
    }
}
