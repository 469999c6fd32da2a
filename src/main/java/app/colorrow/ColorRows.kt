package app.colorrow

import androidx.compose.runtime.Composer
import app.colors.ColorActionEvent
import app.runtime.callComposable

/** The colour row's model as app/colordetail/ScreenLambda.kt names it (case 2). */
typealias ColorWidget = ColorActionEvent

/** app.colors.showColorRow with the composer passed by hand: the row's one callback serves its swatch and its card. */
fun showColorRow(color: ColorWidget, onClick: (Any?) -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { app.colors.showColorRow(color, onSwatchClicked = onClick, navigateToColorDetail = onClick) }
