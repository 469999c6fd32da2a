// Stand-in for the Airship SDK (com.urbanairship, not served here): a push message, the data the
// push provider delivered.
package com.urbanairship.push

class PushMessage(val data: Map<String, String>) {
    /** The message's alert text, if it carries one. */
    val alert: String? get() = data[EXTRA_ALERT]

    override fun toString() = "PushMessage($data)"

    companion object {
        const val EXTRA_ALERT = "com.urbanairship.push.ALERT"
    }
}
