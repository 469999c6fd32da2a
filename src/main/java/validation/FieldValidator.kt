package validation

/**
 * The check the password field gets when sign-in refuses it (kind 23): the field stays in error
 * until its text is edited, which gives it its own check again.
 */
class FieldValidator(@Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? = false
}
