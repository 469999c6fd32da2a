// Bridge for React Native's event order (EventDispatcherImpl's private comparator), which
// androidx/camera/core/impl/n1_2.kt case 6 sorts events with: by timestamp, absent events first.
package com.facebook.react.uimanager.events

object EventOrder {
    @JvmStatic
    fun compare(first: Event<*>?, second: Event<*>?): Int = when {
        first == null -> if (second == null) 0 else -1
        second == null -> 1
        else -> first.timestampMs.compareTo(second.timestampMs)
    }
}
