package app.analytics

/** The keys of an image error's analytics parameters. */
enum class ImageErrorKey(private val keyName: String) {
    ERROR_TYPE("error_type"),
    ERROR_MESSAGE("error_message");

    fun keyName(): String = keyName
}
