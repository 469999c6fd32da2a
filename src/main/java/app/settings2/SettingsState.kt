/*
 * Immutable input for the settings screen: the version shown and whether the QA section appears.
 */
package app.settings2

import app.version.VersionInfo

data class SettingsState(
    val versionInfo: VersionInfo,
    val shouldShowQaDashboard: Boolean,
)
