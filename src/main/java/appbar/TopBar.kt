package appbar

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.runtime.callComposable
import app.ui.titlebar.IconAction
import app.ui.titlebar.ModalTitleBar
import app.ui.titlebar.NoAction
import theme.AppColors

/** A title bar's navigation icon: the icon, its content description, and what a tap does. */
typealias NavIcon = IconAction

/** The title bar's end action: the standard bar has none. */
object AppBarStyles {
    @JvmField
    val standard: IconAction = NoAction
}

/**
 * The title bar (ModalTitleBar) as adapters/ComposeLambdaDispatcher.kt case 19 calls it, with the
 * composer passed by hand; bit 3 and 4 of defaults leave the content colour and the elevation at
 * theirs (the primary text colour, none).
 */
object TopBar {
    @JvmStatic
    fun appBar(
        title: Int,
        action: IconAction,
        background: Color,
        contentColor: Long,
        elevation: Float,
        alpha: Float,
        onClose: () -> Unit,
        navigation: IconAction,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        ModalTitleBar(
            title,
            action,
            background,
            if (defaults and 8 != 0) AppColors.primaryText else Color(contentColor.toULong()),
            if (defaults and 16 != 0) 0.dp else elevation.dp,
            alpha,
            onClose,
            navigation,
        )
    }
}
