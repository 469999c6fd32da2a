package theme

import androidx.compose.ui.graphics.Color

/** Behind a screen's main content. */
val BackgroundPrimary = Color(0xFFFFFFFF)

/** Behind a screen's secondary content, such as a web page it hosts. */
val BackgroundSecondary = Color(0xFFF7F6F4)

/** Behind a full-screen photo step. */
val ScreenBackground = Color(0xFFF7F6F4)

/** The accent of cards and highlights. */
val AccentColor = Color(0xFF1F3A5F)
