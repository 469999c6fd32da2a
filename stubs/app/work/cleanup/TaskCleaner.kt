// Stand-in for an outside library's clean-up of a work task (app/images/ActionDispatcher.kt case 19).
package app.work.cleanup

import app.work.WorkTask

object TaskCleaner {
    @JvmStatic
    fun cleanup(task: WorkTask) = task.cleanUp()
}
