package swatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.bumptech.glide.f_2
import model.ColorItem

/** One row of seven swatches, the first commit's swatch row (com/bumptech/glide/f_2.kt's a); a swatch opens its colour. */
@Composable
fun SwatchRow(colors: List<ColorItem>, onClick: (ColorItem) -> Unit) = f_2.a(colors, onClick, currentComposer, 0)
