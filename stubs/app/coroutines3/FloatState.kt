package app.coroutines3

/** Bridge for a renamed name: Compose runtime's FloatState, its value read as floatValue(). */
typealias FloatState = androidx.compose.runtime.FloatState

fun FloatState.floatValue(): Float = floatValue
