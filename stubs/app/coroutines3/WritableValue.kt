package app.coroutines3

/** Bridge for a renamed name: Compose's MutableState as the hand-expanded code reads and writes it. */
interface WritableValue<T> {
    fun getValue(): T

    fun setValue(value: T)
}
