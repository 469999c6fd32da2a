package theme

import androidx.compose.material3.Typography

/** The app's text styles. */
object AppTypography {
    val typography = Typography()
}
