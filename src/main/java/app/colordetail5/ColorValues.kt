package app.colordetail5

import androidx.compose.ui.graphics.Color
import util.hexToColor
import kotlin.math.roundToInt

internal fun String.toHexColor(): Color = hexToColor(this)

/** A light reflectance value as the page shows it, to the whole number. */
internal fun Float.roundToLRV(): Int = roundToInt()
