package checks

/**
 * The check a field gets when a submit marks it (kind 4: an invalid email, 5: a recently used
 * password, 6: an unrecognized password): the field stays in error until its text is edited,
 * which gives it its own check again.
 */
class InputRule(@Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? = false
}
