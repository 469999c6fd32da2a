package app.work

import android.net.Uri

/**
 * A content [uri] together with a flag for its descendants, compared by value.
 */
class ContentUriTrigger(
    public val includeDescendants: Boolean,

    public val uri: Uri,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclass instances never equal this class, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return includeDescendants == other.includeDescendants
    }

    /**
     * Uses the same two fields as equals, so equal triggers hash alike.
     */
    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + includeDescendants.hashCode()
        return result
    }
}
