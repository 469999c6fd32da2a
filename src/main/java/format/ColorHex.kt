package format

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A colour (Compose's packed value) as "#AARRGGBB". */
fun colorHex(value: ULong): String = String.format("#%08X", Color(value).toArgb())
