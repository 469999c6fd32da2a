package colorutil

import androidx.compose.ui.graphics.Color
import app.math.MathUtils

/** The colour a hex string names, or null for an empty one. */
fun String.toColorValue2(): Color? = if (isEmpty()) null else MathUtils.parseHexColor(this)
