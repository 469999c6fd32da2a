/*
 * Runs submitted tasks one at a time on the wrapped executor, queueing each in tasks wrapped as a
 * DispatchRunnable that carries this executor.
 */
package app.session

import app.dispatch2.DispatchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val executor: Executor) : Executor {
    val tasks: ArrayDeque<Runnable> = ArrayDeque()

    var running: Boolean = false

    fun runNext() {
        synchronized(tasks) {
            // The tasks lock guards both the queue and running, so a task is started only under
            // this lock.
            val next = tasks.pollFirst()
            if (next != null) {
                running = true
                executor.execute(next)
            } else {
                running = false
            }
        }
    }

    override fun execute(runnable: Runnable?) {
        if (runnable == null) return
        val wrapped = DispatchRunnable(9, runnable, this)
        synchronized(tasks) {
            tasks.offer(wrapped)
            // Only an idle executor starts a task here; while running is true, a queued task waits
            // until runNext is called again.
            if (!running) runNext()
        }
    }
}
