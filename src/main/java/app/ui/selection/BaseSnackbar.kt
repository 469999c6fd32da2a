package app.ui.selection

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

abstract class BaseSnackbar(
    val key: Long,
    val iconRes: Int?,
    override val message: String,
    val messageRes: Int?,
    val messageArg: String?,
    val dismissible: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short
): SnackbarVisuals {
    /**
     * No action button and no dismiss icon. Dismissal is by timeout or by a tap when dismissible.
     */
    override val actionLabel: String? = null
    override val withDismissAction: Boolean = false

    /**
     * The Java snackbars' form of the constructor: [defaults] has bit 32 set when [dismissible] is
     * left at its default (false); the duration always keeps its default.
     */
    constructor(key: Long, iconRes: Int?, message: String, messageRes: Int?, messageArg: String?, dismissible: Boolean, defaults: Int) :
        this(key, iconRes, message, messageRes, messageArg, dismissible && defaults and 32 == 0)
}
