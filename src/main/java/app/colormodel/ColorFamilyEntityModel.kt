/*
 * Repeats the fields of ColorFamilyBaseEntity plus description, name and stepName, with both lists
 * typed as ArrayList.
 */
package app.colormodel

data class ColorFamilyEntityModel(
    val id: Int,
    val identifier: String,
    val subgroups: ArrayList<String>,
    val colorIdentifiers: ArrayList<String>,
    val description: String,
    val name: String,
    val stepName: String
)
