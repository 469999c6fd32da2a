// Stand-in for the Glassbox SDK's library version (see com.soltefen.mobile.Glassbox): a dotted
// version such as "1.9.4", compared part by part as numbers.
package com.soltefen.mobile.service.configuration

class Version(val rawVersion: String) : Comparable<Version> {
    private val parts = rawVersion.split('.', '-').map { it.toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 } - other.parts.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }
}
