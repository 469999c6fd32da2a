package k50

/** Bridge for an obfuscated name: kotlinx.coroutines' CoroutineScope. */
typealias y_2 = kotlinx.coroutines.CoroutineScope
