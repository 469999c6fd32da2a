/*
 * Holds a color's full record: the fields of ColorDetailBaseEntity plus name, description,
 * colorFamilyNames and collectionNames, which are the text fields ColorDetailTranslationEntity
 * carries. Every list is typed as ArrayList, and data class equality compares the lists by
 * content.
 */
package app.colormodel

data class ColorDetailEntityModel(
    val id: Int,
    val identifier: String,
    val colorNumberDisplay: String,
    val coordinatingColors: ArrayList<String>,
    val description: String,
    val name: String,
    val lrv: String,
    val colorFamilyNames: ArrayList<String>,
    val collectionNames: ArrayList<String>,
    val brandKey: String,
    val red: String,
    val green: String,
    val blue: String,
    val hue: String,
    val saturation: String,
    val lightness: String,
    val hex: String,
    val isDark: Boolean,
    val similarColors: ArrayList<String>,
    val stripColors: ArrayList<String>,
    val ignore: String,
    val status: String,
    val isExterior: Boolean,
    val isInterior: Boolean,
    val locationNumber: String,
    val stockImageUrl: String
)
