package app.footer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.runtime.callComposable

/** A screen's foot (app/colordetail/ScreenLambda.kt case 11), with the composer passed by hand. */
object Footers {
    /** Room for the navigation bar, plus [extraPadding] dp; a null [modifier] is the empty one. */
    @JvmStatic
    fun appFooter(modifier: Modifier?, extraPadding: Int, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            Spacer((modifier ?: Modifier).padding(bottom = extraPadding.dp).windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
}
