package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The app's text styles. */
object AppTypography {
    val typography = Typography()

    /** The styles screens name by role. */
    val styles = Styles(label = typography.labelLarge)

    class Styles(val label: TextStyle)
}
