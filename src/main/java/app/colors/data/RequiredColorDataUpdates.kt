package app.colors.data

import app.colors2.ColorCollection

data class RequiredColorDataUpdates(
    val groupIdentifiers: List<String>,
    val colorIdentifiers: List<String>
) {
    /**
     * This is computed once at construction and is false only when both lists are empty.
     */
    val hasIdentifiers = groupIdentifiers.isNotEmpty() || colorIdentifiers.isNotEmpty()

    // True when every collection's identifier is among the group identifiers
    val hasAllRequired = groupIdentifiers.containsAll(
        ColorCollection.entries
            .map { it.identifier }
    )

    /** Whether anything needs updating. */
    operator fun component3() = hasIdentifiers
}
