package state

/** Bridge for renamed library names: Compose runtime's State, and mutableStateOf. */
typealias ObservableState<T> = androidx.compose.runtime.State<T>

object StateFactory {
    @JvmStatic
    fun <T> create(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
