package theme

import androidx.compose.ui.graphics.Color

/** Behind a screen that has no colour of its own. */
val DefaultBackground = Color(0xFFF7F5F2)

/** Behind the second pane of a two-pane screen. */
val AlternateBackground = Color(0xFFEDE9E3)
