// Bridge for a renamed Coil name: the image loader's logger as app/util3/AppHelpers.kt's
// applyTransformations reads it (v0 its lowest level). t writes one message to Android's log, since the
// caller hands no logger to it.
package q70

import android.util.Log
import coil3.util.Logger

interface a_2 : Logger {
    val v0: Logger.Level get() = minLevel

    companion object {
        @JvmStatic
        fun t(tag: String, level: Logger.Level, message: String, throwable: Throwable?) {
            val priority = when (level) {
                Logger.Level.Verbose -> Log.VERBOSE
                Logger.Level.Debug -> Log.DEBUG
                Logger.Level.Info -> Log.INFO
                Logger.Level.Warn -> Log.WARN
                Logger.Level.Error -> Log.ERROR
            }
            Log.println(priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
        }
    }
}
