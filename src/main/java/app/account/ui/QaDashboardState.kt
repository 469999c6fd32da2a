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

    companion object {
        /** copy in the form the Java callers use: bit 1 of [mask] keeps the version info, bit 2 the flag. */
        @JvmStatic
        fun copy(state: QaDashboardState, versionInfo: VersionInfo?, shouldShowQaDashboard: Boolean, mask: Int) = state.copy(
            versionInfo = if (mask and 1 != 0 || versionInfo == null) state.versionInfo else versionInfo,
            shouldShowQaDashboard = if (mask and 2 != 0) state.shouldShowQaDashboard else shouldShowQaDashboard,
        )
    }
}
