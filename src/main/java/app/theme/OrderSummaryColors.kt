package app.theme

import androidx.compose.ui.graphics.Color

/** The order summary's colours: its figures, the count badges, its card, and the note of amounts still to come. */
val AccentTextColor = Color(0xFF2F2F30)
val BadgeBackgroundColor = Color(0xFFE8F0F8)
val CardBackgroundColor = Color.White
val NoticeTextColor = Color(0xFF1F5C99)
