package logging

/** A log line built only when it is written; [kind] 23 tells of a colour that does not parse. */
class LogMessage(private val value: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        23 -> "Invalid Color json hex: $value"
        else -> value.toString()
    }
}
