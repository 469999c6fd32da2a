/*
 * Holds one locale's name, description and step name for a color family.
 */
package app.colormodel

data class ColorFamilyTranslationEntity (
    val colorFamilyIdentifier: String,
    val localeCode: String,
    val description: String,
    val name: String,
    val stepName: String
)
