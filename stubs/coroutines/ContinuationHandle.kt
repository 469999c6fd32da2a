// Bridge for a renamed library name (app/serial2/MultiHolder.kt): a cancellable continuation of Unit.
package coroutines

typealias ContinuationHandle = kotlinx.coroutines.CancellableContinuation<Unit>
