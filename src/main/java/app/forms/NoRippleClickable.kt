package app.forms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// The account screen's copy of SearchComposables.kt's noRippleClickable, which stays out of the
// build for now: remove this file when SearchComposables.kt comes in.

/** Clickable with no ripple, each use with its own interaction source. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick() }
}
