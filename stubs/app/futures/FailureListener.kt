// Stand-in for a renamed library interface (Play services' failure listener, taking a Throwable), written from app/holder/TaggedHolder.kt's override.
package app.futures

/** Told the error a task failed with. */
interface FailureListener {
    fun onFailure(t: Throwable)
}
