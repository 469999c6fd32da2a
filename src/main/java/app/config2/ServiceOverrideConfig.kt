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
    val description: String
)
