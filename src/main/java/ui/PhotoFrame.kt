package ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The frame of a photo on a screen: inset from the sides, with rounded corners. */
fun Modifier.photoFrame(): Modifier = padding(horizontal = 16.dp).clip(RoundedCornerShape(12.dp))
