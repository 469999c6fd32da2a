package theme

import androidx.compose.ui.graphics.Color

/** Behind a screen that has no colour of its own. */
val DefaultBackground = Color(0xFFF7F5F2)

/** Behind the second pane of a two-pane screen. */
val AlternateBackground = Color(0xFFEDE9E3)

/** Behind a browse section of the find-a-colour landing. */
val SectionCardBackground = Color.White

/** Behind a section's view-all card. */
val CtaCardBackground = Color(0xFFEDE9E3)

/** Behind a browse tile's picture, and in its place when there is none. */
val ThumbnailBackground = Color(0xFFE0DCD6)

/** A sheet's title. */
val TitleColor = AppColors.primaryText
