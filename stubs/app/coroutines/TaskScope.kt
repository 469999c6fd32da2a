package app.coroutines

/** Bridge for a renamed name: kotlinx.coroutines' CoroutineScope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
