package theme

import androidx.compose.ui.graphics.Color

// The saved colours' screen (app.favorites.ui.FavoritesScreenKt).

/** Behind the list and its title. */
val Background = Color.White

/** The title. */
val TitleText = Color(0xFF2F2F30)

/** The body text of the empty list. */
val BodyText = Color(0xFF2F2F30)

/** The exterior colours' information sheet. */
val InfoText = Color(0xFF2F2F30)

/** The "no saved colours" label and its icon, on their background. */
val IconTint = Color(0xFF5C5C5E)
val LabelBackground = Color(0xFFEFEDEA)
