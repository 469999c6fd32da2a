// Stand-in for Firebase datatransport's wall clock (its time module, renamed in
// app/holder2/ObjectHolder.kt): the time now in epoch milliseconds.
package clocks

import com.google.android.datatransport.runtime.time.Clock

class ClockSource(@Suppress("UNUSED_PARAMETER") kind: Int) : Clock {
    override fun getTime(): Long = System.currentTimeMillis()
}
