package app.options

/** A tap handed on to [action] (kind 5: the shipping step's address row). */
class ClickAction(@Suppress("unused") private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
