package adapters

/** A click handler that is handed the identifier of what was clicked. */
fun interface FunctionDispatcher {
    fun dispatch(identifier: String)
}
