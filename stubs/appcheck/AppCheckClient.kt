// Stand-in for Firebase App Check (not served here): it attests this app install to the app's
// backend. The stand-in issues this install's own token (a random one, kept for the client's
// life), as App Check's debug provider does; the backend stand-in does not check it.
package appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppCheckClient {
    private val token = UUID.randomUUID().toString()

    val executor: Executor = Executors.newSingleThreadExecutor()

    /** The attestation of this install, done. */
    val tokenTask: Task<String> get() = Tasks.forResult(token)
}
