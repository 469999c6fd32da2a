// Stand-in for bolts' task completion internals (the lock, state and continuations are private in bolts)
// under the name app/serial2/MultiHolder.kt completes a task with: its lock, whether it completed, its
// error, and the continuations run once it completes.
package tasks

class SettableTask {
    @JvmField val lock = Any()
    @JvmField var complete: Boolean = false
    @JvmField var error: Exception? = null
    private val continuations = ArrayList<Runnable>()

    /** Runs [continuation] once the task completes (at once when it already has). */
    fun continueWith(continuation: Runnable) {
        val runNow = synchronized(lock) {
            if (!complete) continuations.add(continuation)
            complete
        }
        if (runNow) continuation.run()
    }

    fun runContinuations() {
        val pending = synchronized(lock) { ArrayList(continuations).also { continuations.clear() } }
        for (continuation in pending) continuation.run()
    }
}
