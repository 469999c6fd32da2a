/*
 * Plain value for a color summary without a name, whose strip colors are an untyped list that may
 * hold nulls.
 */
package app.colormodel

data class ColorSummaryBaseEntity (
    val id: Int,
    val remoteIdentifier: Int,
    val identifier: String,
    val hex: String,
    val isDark: Boolean,
    val stripNumber: String,
    val stripPosition: String,
    val associatedFamilyIdentifier: String,
    val stripColors: List<Any?>
)
