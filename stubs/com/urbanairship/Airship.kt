// Stand-in for the Airship SDK (com.urbanairship, not served here): take-off with the app's
// options, the push state (token, opt-in, the messages handed to it) and the custom events the app
// records. It delivers nothing by itself: no notification is shown and nothing is sent anywhere.
package com.urbanairship

import android.app.Application
import com.urbanairship.analytics.Analytics
import com.urbanairship.push.PushManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

object Airship {
    /** The scope Airship's own work runs in. */
    @JvmField
    val i: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @Volatile
    private var takingOff = false

    @Volatile
    private var flying = false

    /** The options of the last take-off, null before it. */
    @Volatile
    var configOptions: AirshipConfigOptions? = null
        private set

    @JvmStatic
    val push = PushManager()

    @JvmStatic
    val analytics = Analytics()

    /** Whether a take-off is under way. */
    @JvmStatic
    fun j(): Boolean = takingOff

    /** Whether Airship has taken off. */
    @JvmStatic
    fun l(): Boolean = flying

    /** Starts Airship with the app's options; a second call while flying changes nothing. */
    @JvmStatic
    @Synchronized
    fun takeOff(application: Application, options: AirshipConfigOptions) {
        if (flying) return
        takingOff = true
        configOptions = options
        context = application
        flying = true
        takingOff = false
        b.value = true
    }

    /** The shared instance. */
    @JvmStatic
    val a: Airship get() = this

    /** Whether Airship has taken off, as a flow that callers wait on. */
    @JvmField
    val b = MutableStateFlow(false)

    /** Waits up to timeout for take-off; true once flying, false when the time ran out first. */
    suspend fun n(timeout: Duration): Boolean = withTimeoutOrNull(timeout) { b.first { it } } ?: false

    /** The platform the SDK runs on. */
    @JvmStatic
    fun f(): platforms.Platform = platforms.Platform.ANDROID

    /** The application Airship took off with. */
    @Volatile
    private var context: android.content.Context? = null

    /** The application context, once Airship has taken off. */
    @JvmStatic
    fun c(): android.content.Context = checkNotNull(context) { "Airship has not taken off." }

    /** The channel (h its id, none until one registers), as app/account/SwitchFunction.kt reads it. */
    @JvmStatic
    fun d(): Channel = Channel

    /** The contact (i its named user, none until one is set). */
    @JvmStatic
    fun e(): Contact = Contact

    /** The push manager, which takes the app's push listeners (e). */
    @JvmStatic
    fun b(): PushManager = push

    @Volatile
    private var runtime: lg.k_2? = null

    /** The runtime around the application Airship took off with. */
    @JvmStatic
    fun m(): lg.k_2 = runtime ?: synchronized(this) { runtime ?: lg.k_2(c()).also { runtime = it } }

    /** An id Airship keeps; o() reads it. */
    class Id {
        @Volatile
        var value: String? = null

        fun o(): String? = value
    }

    object Channel {
        @JvmField val h = Id()
    }

    object Contact {
        @JvmField val i = Id()
    }
}
