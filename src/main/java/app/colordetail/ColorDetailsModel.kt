package app.colordetail

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.colors.ColorDetailsPageModel
import app.theme.ColorDefaults
import app.ui.lambda.p6_2

/** The colour detail page's model as the detail composables read it. */
typealias ColorDetails = ColorDetailsPageModel

val ColorDetails.colorNumber: String get() = identifier
val ColorDetails.colorName: String get() = name
val ColorDetails.backgroundColor: Color get() = Color(color.toULong())
fun ColorDetails.textColor(): Color = Color(foregroundColor.toULong())
val ColorDetails.secondaryTextColor: Color get() = Color(secondaryForegroundColor.toULong())
val ColorDetails.dividerColor: Color get() = Color(tertiaryForegroundColor.toULong())

/** Interior, exterior or both, as a string resource; null when neither. */
val ColorDetails.availabilityRes: Int? get() = locationLabel
val ColorDetails.hexValue: String get() = hex.removePrefix("#")

@Suppress("UNCHECKED_CAST")
val ColorDetails.colorCollections: List<String> get() = collections as List<String>

@Suppress("UNCHECKED_CAST")
val ColorDetails.colorFamilies: List<String> get() = families as List<String>

/** On a dark colour the related colours' tabs take their gradient colours and dark dividers. */
val ColorDetails.showGradient: Boolean get() = isDark
fun ColorDetails.getSolidColor(): Color = textColor()

/** The related colours' tabs: plain, and on a dark colour (gradient). */
val ColorDefaults.tabContainer: Color get() = Color.White
val ColorDefaults.tabIndicator: Color get() = Color(0xFF2F2F30)
val ColorDefaults.tabContainerGradient: Color get() = Color(0x33FFFFFF)
val ColorDefaults.tabIndicatorGradient: Color get() = Color.White

/** The title above a list of related colours. */
val p6_2.sectionHeader: TextStyle get() = m
