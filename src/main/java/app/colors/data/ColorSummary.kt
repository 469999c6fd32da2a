package app.colors.data

import java.util.Locale

data class ColorSummary(
    val identifier: String,
    val name: String,
    val hex: String,
    val id: Int,
    val isDark: Boolean,
    val associatedFamilyName: String
) {
    /** What colour search matches besides the name and number: the colour's family name, lowercased as the query is. */
    val searchText: String get() = associatedFamilyName.lowercase(Locale.ROOT)

    // Hashing and printing list the id first, ahead of the constructor order
    override fun hashCode(): Int {
        // This hashes the same six fields that the generated equals compares, so equal summaries
        // still hash equal.
        var result = id.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + hex.hashCode()
        result = 31 * result + isDark.hashCode()
        return 31 * result + associatedFamilyName.hashCode()
    }

    override fun toString(): String =
        "ColorSummary(id=$id, identifier=$identifier, name=$name, hex=$hex, isDark=$isDark, associatedFamilyName=$associatedFamilyName)"
}
