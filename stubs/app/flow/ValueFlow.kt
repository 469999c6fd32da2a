package app.flow

/** Bridge for an obfuscated name: kotlinx.coroutines' StateFlow, read as a flow of any value. */
typealias ValueFlow = kotlinx.coroutines.flow.StateFlow<Any?>
