package theme

import androidx.compose.ui.graphics.Color

/** The app's colours that screens share. */
object AppColors {
    /** Behind a screen's content. */
    val background = Color(0xFFFFFFFF)
}
