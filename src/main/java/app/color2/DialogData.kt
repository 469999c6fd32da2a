package app.color2

import com.evdarex.diy.R
import androidx.compose.ui.graphics.Color as ColorPalette

/**
 * Defaults give a generic error dialog with a try-again and a cancel button; both actions default
 * to doing nothing.
 */
data class DialogData(
    val title: Int = R.string.not_working,
    val subtitle: Int? = R.string.error_body,
    val posButtonLabel: Int = R.string.try_again,
    val negButtonLabel: Int? = R.string.cancel,
    val posAction: () -> Unit = {},
    val negAction: () -> Unit = {},
    val posButtonColorOverride: ColorPalette? = null,
)
