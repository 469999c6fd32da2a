package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color

/** The visualizer's frame: a light backdrop that the painted picture does not draw past. */
fun Modifier.visualizerStyle(): Modifier = clipToBounds().background(Color(0xFFF2F2F2))
