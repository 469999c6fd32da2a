package la0

import timber.log.Timber

/**
 * Bridge for an obfuscated name: Timber's logging facade as the code calls it. m(tag) sets the tag
 * of the next line, b(...) logs at debug and h(...) at info level, all handed on to Timber.
 */
open class b {
    fun m(tag: String): b {
        Timber.tag(tag)
        return this
    }

    fun b(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun h(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun f(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    fun a(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)

    fun c(t: Throwable?) = Timber.e(t)
}
