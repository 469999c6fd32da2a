// Stand-in for the Airship SDK (com.urbanairship, not served here): the custom events the app
// records, kept in memory; nothing is uploaded.
package com.urbanairship.analytics

import java.util.concurrent.CopyOnWriteArrayList

class Analytics {
    /** One recorded event: its name and properties. */
    data class CustomEvent(val name: String, val properties: Map<String, Any?>)

    private val events = CopyOnWriteArrayList<CustomEvent>()

    fun recordCustomEvent(name: String, properties: Map<String, Any?>) {
        events.add(CustomEvent(name, properties.toMap()))
    }
}
