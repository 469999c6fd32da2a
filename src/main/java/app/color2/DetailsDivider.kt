package app.color2

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The line between two rows of a colour's details. */
@Composable
fun detailsDivider(color: Color) = HorizontalDivider(color = color)
