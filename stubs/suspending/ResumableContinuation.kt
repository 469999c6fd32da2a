// Bridge for a renamed library name (app/core2/ServiceHelper.kt): a coroutine's continuation.
package suspending

typealias ResumableContinuation<T> = kotlin.coroutines.Continuation<T>
