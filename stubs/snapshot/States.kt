package snapshot

/** Bridge for renamed library names: Compose runtime's State of a flag, and mutableStateOf. */
typealias ReadableState = androidx.compose.runtime.State<Boolean>

object StateFactory {
    @JvmStatic
    fun <T> create(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
