package app.account.ui

import app.version.VersionInfo

/**
 * Screen state holding the version info and the QA dashboard flag.
 *
 * @property versionInfo Version info.
 * @property shouldShowQaDashboard Should show Qa Dashboard.
 */
data class QaDashboardState(
    val versionInfo: VersionInfo,
    val shouldShowQaDashboard: Boolean,
) {
    /**
     * The output starts with "State(" rather than the class name. Anything matching on this text
     * relies on that prefix.
     */
    override fun toString(): String =
        "State(versionInfo=" + versionInfo + ", shouldShowQaDashboard=" + shouldShowQaDashboard + ")"
}
