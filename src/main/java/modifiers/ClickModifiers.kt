package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A plain tap that runs [onClick]. */
fun Modifier.simpleClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
