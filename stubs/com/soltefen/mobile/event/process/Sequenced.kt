// Stand-ins for the Glassbox SDK's processed events (obfuscated names in no artifact) that
// androidx/camera/core/impl/n1_2.kt case 4 orders: an event with its sequence number, and their order
// (events that are absent come first).
package com.soltefen.mobile.event.process

class f_2(@JvmField val sequence: Long)

object i_2 {
    @JvmStatic
    fun a(first: f_2?, second: f_2?): Int = when {
        first == null -> if (second == null) 0 else -1
        second == null -> 1
        else -> first.sequence.compareTo(second.sequence)
    }
}
