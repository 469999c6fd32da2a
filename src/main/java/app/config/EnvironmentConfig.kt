package app.config

/**
 * Holds two base URLs; data class equality compares both fields.
 */
data class EnvironmentConfig(val servicesBaseUrl: String, val aemBaseUrl: String)
