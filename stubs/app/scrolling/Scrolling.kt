package app.scrolling

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier

/**
 * Bridge for renamed Compose foundation names (app/colordetail/ScreenLambda.kt): a remembered
 * ScrollState, its position read as an int state, and Modifier.verticalScroll, with the composer
 * passed by hand.
 */
object Scrolling {
    @JvmStatic
    fun rememberScrollState(composer: Composer): Scroll {
        var scroll = composer.rememberedValue()
        if (scroll === Composer.Empty) {
            scroll = Scroll(ScrollState(0))
            composer.updateRememberedValue(scroll)
        }
        return scroll as Scroll
    }

    @JvmStatic
    fun verticalScroll(modifier: Modifier, scroll: Scroll): Modifier = modifier.verticalScroll(scroll.state)

    /** A ScrollState; position is its current offset. */
    class Scroll(@JvmField val state: ScrollState) {
        val position: MutableIntState get() = mutableIntStateOf(state.value)

        /** The same, under the name app/cart/payment/BillingPaymentContent.kt reads. */
        val offset: MutableIntState get() = position
    }
}
