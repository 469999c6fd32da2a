package app.color2

import com.evdarex.diy.R
import androidx.compose.ui.graphics.Color as ColorPalette

/**
 * Defaults give a generic error dialog with a try-again and a cancel button; both actions default
 * to doing nothing.
 */
data class DialogData @JvmOverloads constructor(
    val title: Int = R.string.not_working,
    val subtitle: Int? = R.string.error_body,
    val posButtonLabel: Int = R.string.try_again,
    val negButtonLabel: Int? = R.string.cancel,
    val posAction: () -> Unit = {},
    val negAction: () -> Unit = {},
    val posButtonColorOverride: ColorPalette? = null,
) {
    companion object {
        /**
         * copy() as the Java callers write it: a set bit keeps the field, 16 the posAction and 32
         * the negAction, which are otherwise replaced by the given ones; the other fields are kept.
         */
        @JvmStatic
        fun `copy$default`(data: DialogData, unused: Any?, posAction: (() -> Any?)?, negAction: (() -> Any?)?, mask: Int): DialogData =
            data.copy(
                posAction = if (mask and 16 != 0) data.posAction else ({ posAction!!.invoke(); Unit }),
                negAction = if (mask and 32 != 0) data.negAction else ({ negAction!!.invoke(); Unit }),
            )

        /** copy(subtitle = ...) as the Java callers write it: with 2 set in mask the subtitle is kept too. */
        @JvmStatic
        fun copy(data: DialogData, subtitle: Int?, unused: Any?, unused2: Any?, mask: Int): DialogData =
            data.copy(subtitle = if (mask and 2 != 0) data.subtitle else subtitle)
    }
}
