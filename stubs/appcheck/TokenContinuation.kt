// Stand-in for Firebase App Check (not served here): turns the attestation into the token result.
package appcheck

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TokenContinuation(private val client: AppCheckClient) : Continuation<String, Task<AppCheckResult>> {
    override fun then(task: Task<String>): Task<AppCheckResult> = Tasks.forResult(AppCheckResult(task.result))
}
