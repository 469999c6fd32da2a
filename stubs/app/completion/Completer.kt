// Stand-in for the coroutines/Play services task await continuation (internal to the library), written from app/holder/TaggedHolder.kt's calls.
package app.completion

import kotlin.coroutines.Continuation

/** Resumes a suspended call with a task's result or its error. */
class Completer(private val continuation: Continuation<Any?>) {
    fun resume(value: Any?) = continuation.resumeWith(Result.success(value))

    fun resumeWithException(t: Throwable) = continuation.resumeWith(Result.failure(t))
}
