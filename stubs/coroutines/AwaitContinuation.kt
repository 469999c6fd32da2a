// Bridge for a renamed library name (app/serial2/MultiHolder.kt): kotlinx.coroutines' cancellable
// continuation, as Retrofit's await resumes it.
package coroutines

typealias AwaitContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
