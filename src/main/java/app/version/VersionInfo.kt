/*
 * Holds three version strings; displayName exposes only versionName.
 */
package app.version

data class VersionInfo(
    val versionName: String = "",
    val buildNumber: String = "",
    val sprintName: String = ""
) {
    val displayName: String
        get() = this.versionName
}
