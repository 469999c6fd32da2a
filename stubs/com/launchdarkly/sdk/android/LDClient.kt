// Stand-in for the LaunchDarkly Android client (com.launchdarkly:launchdarkly-android-client-sdk, not
// to be had here): the flag values come from a local setting, the SharedPreferences file
// "launchdarkly_flags" of the app (flag key -> boolean or string value), instead of LaunchDarkly's
// service. A changed value is reported to the registered all-flags listeners.
package com.launchdarkly.sdk.android

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.launchdarkly.sdk.LDContext
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList

class LDClient private constructor(
    private val flags: SharedPreferences,
    val config: LDConfig,
    val context: LDContext,
) : Closeable {
    private val listeners = CopyOnWriteArrayList<LDAllFlagsListener>()
    private val onFlagChanged = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key != null) listeners.forEach { it.onChange(listOf(key)) }
    }

    init {
        flags.registerOnSharedPreferenceChangeListener(onFlagChanged)
    }

    fun boolVariation(flagKey: String, defaultValue: Boolean): Boolean =
        (flags.all[flagKey] as? Boolean) ?: (flags.all[flagKey] as? String)?.toBooleanStrictOrNull() ?: defaultValue

    fun stringVariation(flagKey: String, defaultValue: String): String =
        flags.all[flagKey]?.toString() ?: defaultValue

    fun allFlags(): Map<String, *> = flags.all

    fun registerAllFlagsListener(listener: LDAllFlagsListener) {
        listeners += listener
    }

    override fun close() {
        flags.unregisterOnSharedPreferenceChangeListener(onFlagChanged)
        listeners.clear()
    }

    companion object {
        const val FLAGS_FILE = "launchdarkly_flags"

        private var instance: LDClient? = null

        /** Starts the client once; later calls return the same client, as the SDK does. */
        @JvmStatic
        @Synchronized
        fun init(application: Application, config: LDConfig, context: LDContext, startWaitSeconds: Int): LDClient =
            instance?.takeIf { it.flags === application.getSharedPreferences(FLAGS_FILE, Context.MODE_PRIVATE) }
                ?: LDClient(application.getSharedPreferences(FLAGS_FILE, Context.MODE_PRIVATE), config, context).also { instance = it }

        @JvmStatic
        fun get(): LDClient = instance ?: throw IllegalStateException("LDClient.init was not called")
    }
}

/** Receives the keys of the flags whose values changed. */
fun interface LDAllFlagsListener {
    fun onChange(flagKey: List<String>)
}

class LDConfig private constructor(val mobileKey: String) {
    class Builder {
        private var mobileKey = ""

        fun mobileKey(mobileKey: String) = apply { this.mobileKey = mobileKey }

        fun build() = LDConfig(mobileKey)
    }
}
