package app.session

import app.ixdanex.extractVersion

/**
 * A class representing a version number, allowing for comparison and parsing.
 * @property parts An array of integers representing the major, minor, and patch components of the version.
 * @constructor Creates a Version instance by parsing the provided version string.
 */
class Version(version: String) : Comparable<Version> {
    /**
     * Missing components stay 0, so "1.2" compares equal to "1.2.0".
     */
    val parts: IntArray = IntArray(3) { 0 } // Default to [0, 0, 0]

    init {
        // A null result from extractVersion leaves the version as 0.0.0; trailing empty pieces, as
        // in "1.2.", are dropped.
        val versionParts = version.extractVersion()?.split(Regex("\\."))?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()
        for (i in 0..2) {
            if (versionParts.size > i) {
                // Non-numeric, empty (as in "1..2") or out-of-range pieces throw
                // NumberFormatException.
                parts[i] = versionParts[i].toInt()
            }
        }
    }
    /**
     * Compares two Version instances.
     * @param other The other Version to compare against.
     * @return A negative integer, zero, or a positive integer as this version is less than, equal to, or greater than the specified version.
     */
    fun compareVersions(other: Version): Int {
        for (i in 0..2) {
            val diff: Int = parts[i] - other.parts[i]
            if (diff != 0) {
                // The result is always -1, 0 or 1.
                return if (diff > 0) 1 else -1
            }
        }
        return 0
    }

    /**
     * Compares this version with another version.
     * @param other The other Version to compare against.
     * @return A negative integer, zero, or a positive integer as this version is less than, equal to, or greater than the specified version.
     */
    override fun compareTo(other: Version): Int {
        return this.compareVersions(other)
    }

}
