/*
 * Holds a color family's id, identifier, subgroups and member color identifiers, without display
 * texts.
 */
package app.colormodel

data class ColorFamilyBaseEntity(
    val id: Int,
    val identifier: String,
    val subgroups: List<String>,
    val colorIdentifiers: List<String>
)
