package app.flow

import kotlinx.coroutines.flow.SharingStarted

/**
 * Bridge for an obfuscated name: kotlinx.coroutines' SharingStarted.WhileSubscribed, called in its
 * defaults form: bit 1 of [defaults] leaves the stop timeout at its default, else [stopTimeoutMillis].
 */
object SharingPolicy {
    @JvmStatic
    fun whileSubscribed(defaults: Int, stopTimeoutMillis: Long): SharingStarted =
        if (defaults and 1 != 0) SharingStarted.WhileSubscribed() else SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
