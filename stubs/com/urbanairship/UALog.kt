// Stand-in for the Airship SDK's log (com.urbanairship, not served here): messages go to Android's log.
package com.urbanairship

import android.util.Log

/**
 * Writes every message straight to Android's log under the fixed tag "UALib", calling each message
 * lambda at once and checking no log level first.
 */
object UALog {
    @JvmStatic
    fun i(message: () -> String) {
        Log.i("UALib", message())
    }

    @JvmStatic
    fun e(error: Throwable?, message: String) {
        Log.e("UALib", message, error)
    }

    @JvmStatic
    fun v(error: Throwable?, message: () -> String) {
        Log.v("UALib", message(), error)
    }

    @JvmStatic
    fun w(format: String, vararg args: Any?) {
        Log.w("UALib", String.format(format, *args))
    }

    @JvmStatic
    fun e(error: Throwable?, message: () -> String) {
        Log.e("UALib", message(), error)
    }

    @JvmStatic
    fun e(message: () -> String) {
        Log.e("UALib", message())
    }

    @JvmStatic
    fun d(error: Throwable?, message: String) {
        Log.d("UALib", message, error)
    }

    @JvmStatic
    fun e(error: Throwable?, format: String, vararg args: Any?) {
        Log.e("UALib", String.format(format, *args), error)
    }

    @JvmStatic
    fun e(error: Throwable) {
        Log.e("UALib", error.message, error)
    }

    @JvmStatic
    fun v(message: String) {
        Log.v("UALib", message)
    }
}
