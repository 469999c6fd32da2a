package app.theme

import androidx.compose.ui.graphics.Color

/** A screen's title text. */
val TitleText = ColorDefaults.primaryText

/** A screen's body text. */
val BodyText = ColorDefaults.bodyText

/** Behind a bar whose actions are switched off. */
val DisabledBarBackground = Color(0xFFEDEDED)

/** The text and icons of a bar whose actions are switched off. */
val DisabledContent = Color(0xFF9E9E9E)
