// Stand-in for the Airship SDK (com.urbanairship, not served here): a push message, the data the
// push provider delivered.
package com.urbanairship.push

class PushMessage(val data: Map<String, String>) {
    /** The message's alert text, if it carries one. */
    val alert: String? get() = data[EXTRA_ALERT]

    /** The push's extras (com/bumptech/glide/f_2.kt's banner reads its _uamid). */
    val v0: Map<String, String> get() = data

    /** The push's send id. */
    fun g(): String? = data[EXTRA_SEND_ID]

    /** The in-app message payload the push carries, as JSON text. */
    fun b(): String? = data[EXTRA_IN_APP_MESSAGE]

    override fun toString() = "PushMessage($data)"

    companion object {
        const val EXTRA_ALERT = "com.urbanairship.push.ALERT"
        const val EXTRA_SEND_ID = "com.urbanairship.push.PUSH_ID"
        const val EXTRA_IN_APP_MESSAGE = "com.urbanairship.in_app"
    }
}
