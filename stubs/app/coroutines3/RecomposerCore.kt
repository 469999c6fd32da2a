// Stand-in for the internals of Compose's Recomposer that its frame clock's new-awaiter callback reads
// (app/images/ActionDispatcher.kt case 7): the runtime keeps its lock, state, close cause and frame awaiter
// private, so they stand here as plain fields; nothing here builds one.
package app.coroutines3

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

class RecomposerCore {
    val lock = Any()
    val runnerState = MutableStateFlow(Recomposer.State.Inactive)
    var closeCause: Throwable? = null
    var frameAwaiter: CancellableContinuation<Unit>? = null

    /** The continuation waiting for the next frame, taken so that only one caller resumes it. */
    fun takeFrameAwaiter(): CancellableContinuation<Unit>? = frameAwaiter.also { frameAwaiter = null }
}
