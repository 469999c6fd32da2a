package callbacks

/** A one-argument callback with nothing to do, for one a screen leaves empty (kind names the place). */
class DefaultCallback(@Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
