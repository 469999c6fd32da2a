package colors

import androidx.compose.ui.graphics.Color
import model.ColorModel
import util.hexToColor

/** The colour itself, to paint with. */
fun ColorModel.toComposeColor(): Color = hexToColor(hex)
