// Stand-in for the Airship SDK (com.urbanairship, not served here): the push state. It keeps the
// push provider's token and the messages handed to it; it shows nothing.
package com.urbanairship.push

import android.content.Context
import com.urbanairship.Autopilot
import java.util.concurrent.CopyOnWriteArrayList

class PushManager {
    /** The push provider's registration token, null until one is handed on. */
    @Volatile
    var pushToken: String? = null
        private set

    /** Whether the user takes notifications. */
    @Volatile
    var userNotificationsEnabled: Boolean = false

    private val messages = CopyOnWriteArrayList<PushMessage>()

    /** The messages processed so far, oldest first. */
    val receivedMessages: List<PushMessage> get() = messages.toList()

    private val listeners = CopyOnWriteArrayList<m10.o_2>()

    /** Adds a push listener. */
    fun e(listener: m10.o_2) {
        listeners.add(listener)
    }

    fun onTokenChanged(token: String) {
        pushToken = token
    }

    /** Processes a message the push provider delivered, taking off first when needed. */
    fun processPush(context: Context, message: PushMessage) {
        Autopilot.a.h(context)
        messages.add(message)
    }
}
