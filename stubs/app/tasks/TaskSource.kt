// Bridge for a renamed library name: Play services' TaskCompletionSource, a task completed by hand.
package app.tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class TaskSource<T> {
    private val source = TaskCompletionSource<T>()

    val task: Task<T> get() = source.task

    /** Fails the task with [exception]; [unused] is the callers' second argument, always null. */
    fun fail(exception: Exception, @Suppress("UNUSED_PARAMETER") unused: Any?) {
        source.setException(exception)
    }
}
