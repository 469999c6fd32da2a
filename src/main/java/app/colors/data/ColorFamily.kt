/*
 * Colour family record; its subgroups hold nested families of the same type.
 */
package app.colors.data

data class ColorFamily(
    val id: Int,
    val identifier: String,
    val colorIdentifiers: ArrayList<String>,
    val subgroups: ArrayList<ColorFamily>,
    val name: String,
    val stepName: String,
    val description: String
)
