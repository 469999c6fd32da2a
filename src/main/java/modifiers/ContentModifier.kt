package modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The content area of a screen, below its top bar: the full width. */
fun Modifier.contentModifier(): Modifier = fillMaxWidth()
