// Stand-in for Firebase datatransport's uptime clock (its time module, renamed in
// app/holder2/ObjectHolder.kt): milliseconds since boot.
package timers

import android.os.SystemClock
import com.google.android.datatransport.runtime.time.Clock

class TimerSource(@Suppress("UNUSED_PARAMETER") kind: Int) : Clock {
    override fun getTime(): Long = SystemClock.elapsedRealtime()
}
