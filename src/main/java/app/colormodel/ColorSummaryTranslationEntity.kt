/*
 * Holds one locale's name for a color summary, matched by its identifier.
 */
package app.colormodel

data class ColorSummaryTranslationEntity (
    val colorSummaryIdentifier: String,
    val localeCode: String,
    val name: String
)
