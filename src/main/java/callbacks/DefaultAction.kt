package callbacks

/** An action with nothing to do, for a callback a screen leaves empty (kind names the place). */
class DefaultAction(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
