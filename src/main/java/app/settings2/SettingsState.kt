package app.settings2

import app.version.VersionInfo

/**
 * shouldShowQaDashboard alone decides whether DevelopmentSection is shown.
 */
data class State(
    val versionInfo: VersionInfo,
    val shouldShowQaDashboard: Boolean,
)
