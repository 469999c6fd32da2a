package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the colour detail page's rows, menus and sheets. */
val ContentPrimary = Color(0xFF2F2F30)
val TextSecondary = Color(0xFF6B6B6E)
val Destructive = Color(0xFFC62828)
val MenuBackground = Color.White
val CollectionsBackground = Color(0xFFF4F3F1)
val ImagePlaceholder = Color(0xFFE0E0E0)
val SunIconTint = Color(0xFFF2A900)
