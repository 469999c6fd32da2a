package suspendutils

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs block; when the coroutine is cancelled meanwhile, onCancellation runs before the
 * cancellation goes on. Every other failure reaches the caller as it is.
 */
suspend fun <T> runCatchingSuspend(onCancellation: () -> Unit, block: suspend () -> T): T =
    try {
        block()
    } catch (e: CancellationException) {
        onCancellation()
        throw e
    }
