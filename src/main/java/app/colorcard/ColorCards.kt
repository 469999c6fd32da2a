package app.colorcard

import androidx.compose.runtime.Composer
import app.color.option.LocationOption
import app.runtime.callComposable

/** The interior/exterior choice as app/colordetail/ScreenLambda.kt names it (case 9). */
typealias ColorCard = LocationOption

/** The card look that case 9 reads before drawing the selector; there is one. */
enum class CardStyle { DEFAULT }

/** The card size that case 9 reads before drawing the selector; there is one. */
enum class CardSize { DEFAULT }

/** app.color.option's filterSelector with the composer passed by hand (ScreenLambda case 9). */
@Suppress("UNCHECKED_CAST")
fun filterSelector(selected: ColorCard, onOptionSelected: (Any?) -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { app.color.option.filterSelector(selected, onOptionSelected as (LocationOption) -> Unit) }
