package app.config

/** The base URLs of one backend environment: the app's API and the AEM web content. */
data class EnvironmentConfig(val baseUrl: String, val aemUrl: String)
