/*
 * Holds one locale's texts for the color whose identifier equals colorDetailIdentifier.
 */
package app.colormodel

data class ColorDetailTranslationEntity(
    val colorDetailIdentifier: String,
    val localeCode: String,
    val name: String,
    val description: String,
    val colorFamilyNames: List<String>,
    val collectionNames: List<String>
)
