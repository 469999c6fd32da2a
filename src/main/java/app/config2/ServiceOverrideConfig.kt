package app.config2

/**
 * Only endpoint, errorCode and description have no default and must be given.
 */
public data class ServiceOverrideConfig(
    val baseUrl: String = "https://qa-api.example/",
    val endpoint: String,
    val errorCode: Int,
    val message: String? = null,
    val responseBody: String = "",
    val delayMillis: Long = 150,
    @JvmField val description: String
) {
    /** The form the Java callers use: the endpoint, error code and description; the rest default. */
    constructor(endpoint: String, errorCode: Int, description: String, defaults: Int) :
        this(endpoint = endpoint, errorCode = errorCode, description = description)
}
