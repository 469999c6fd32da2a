package app.automation

/** The app session and the version update a trigger last fired in (either may be unknown). */
data class StartupInfo(val appSessionId: String?, val versionUpdated: String?)
