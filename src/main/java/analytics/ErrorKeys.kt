package analytics

/** The parameter keys of an error notification event. */
enum class ErrorKeys(private val key: String) {
    ERROR_TYPE("error_type"),
    ERROR_MESSAGE("error_message");

    fun value(): String = key
}
