// Stand-in for an SDK's flush trigger (renamed in app/serial2/MultiHolder.kt): fired to ask for a flush,
// counted so that the worker sees every request.
package sync

import java.util.concurrent.atomic.AtomicInteger

class Trigger(initial: Int) {
    private val fired = AtomicInteger(initial)

    fun fire() {
        fired.incrementAndGet()
    }

    /** How many flushes were asked for since the last take, clearing the count. */
    fun take(): Int = fired.getAndSet(0)
}
