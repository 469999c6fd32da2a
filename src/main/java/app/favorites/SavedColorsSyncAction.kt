package app.favorites

/**
 * A piece of work that JobDeduplicator runs once for all the callers that ask for it meanwhile.
 */
fun interface SavedColorsSyncAction<T> {
    suspend operator fun invoke(): T
}
