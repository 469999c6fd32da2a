// Stand-in for the Airship SDK's clock (com.urbanairship, not served here): the system time.
package com.urbanairship.util

open class Clock {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        @JvmField
        val DEFAULT = Clock()
    }
}
