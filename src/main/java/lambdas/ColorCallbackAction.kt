package lambdas

/** A colour's callback bound to the colour: [kind] 1 retries the colour, 2 opens it; both hand it to [callback]. */
class ColorCallbackAction(
    private val callback: ((Nothing) -> Unit)?,
    private val color: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as ((Any?) -> Unit)?)?.invoke(color)
    }
}
