/*
 * Carries the same color summary fields plus a name, with strip colors held in a mutable ArrayList
 * rather than a read-only List.
 */
package app.colormodel

data class ColorSummaryEntityModel(
    val id: Int,
    val remoteIdentifier: Int,
    val identifier: String,
    val name: String,
    val hex: String,
    val isDark: Boolean,
    val stripNumber: String,
    val stripPosition: String,
    val associatedFamilyIdentifier: String,
    val stripColors: ArrayList<Any?>
)
