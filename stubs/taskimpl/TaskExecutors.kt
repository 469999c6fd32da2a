// Bridge for a renamed library name (app/holder2/ObjectHolder.kt): Play services tasks' immediate
// executor (package-private in play-services-tasks), which runs a continuation on the completing thread.
package taskimpl

import java.util.concurrent.Executor

object TaskExecutors {
    @JvmField
    val IMMEDIATE: Executor = Executor { it.run() }
}
