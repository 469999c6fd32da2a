package app.theme

import androidx.compose.ui.graphics.Color

// The colour lists' composables (app.colors.ColorComposables).

/** The sign-in hero's icon and the image source sheet's scrim. */
val NeutralDark = Color(0xFF2F2F30)

/** The image source sheet's rows. */
val TextPrimary = Color(0xFF2F2F30)
