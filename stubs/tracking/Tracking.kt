// Stand-ins for Fresco's closeable-reference leak reporting under the names app/util5/AppUtils.kt gives
// them: a shared resource that is tracked (TrackedResource, its resource), the listener told when one is
// finalized without being closed (ResourceListener), and the reference class its warning names
// (ResourceTracker, Fresco's CloseableReference).
package tracking

interface TrackedResource {
    fun getResource(): Any?
}

interface ResourceListener {
    fun reportUnclosed(element: TrackedResource, stackTrace: Throwable?)
}

typealias ResourceTracker<T> = com.facebook.common.references.CloseableReference<T>
