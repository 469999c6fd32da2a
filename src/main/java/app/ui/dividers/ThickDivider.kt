package app.ui.dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A full-width divider [thickness] high, between a screen's sections. */
@Composable
fun ThickDivider(color: Color, thickness: Dp) = HorizontalDivider(thickness = thickness, color = color)
