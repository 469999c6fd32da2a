package app.swatch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** One colour as a square swatch across the width it is given. */
@Composable
fun ColorSwatch(color: Color) {
    Box(Modifier.fillMaxWidth().aspectRatio(1f).background(color))
}
