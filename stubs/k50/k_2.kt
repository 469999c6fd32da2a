package k50

/** Bridge for an obfuscated name: kotlinx.coroutines' CancellableContinuation. */
typealias k_2<T> = kotlinx.coroutines.CancellableContinuation<T>
