// Stand-in for a Firebase Crashlytics internal (not served here): the continuation that runs once data
// collection is allowed; there are no reports kept here to send, so it hands the result on.
package app.continuations

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TaskStep(val kind: Int, val owner: Any) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(result)
}
