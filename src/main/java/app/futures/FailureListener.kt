package app.futures

/** Told the error a task failed with. */
interface FailureListener {
    fun onFailure(t: Throwable)
}
