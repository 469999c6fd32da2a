package app.colordetail

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import app.runtime.callComposable
import profile.LinkProfileComposables

/**
 * Composable content that app/colordetail/ScreenLambda2.kt hands on; it makes it with [kind] 10, the
 * link step's heading over its form: the title with the provider's subtitle (LinkProfileComposables
 * 3, over the link state [second]), whose height goes to [first], the height past which the title bar
 * shows the title.
 */
class SampleCardState(val kind: Int, val first: Any?, val second: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        val titleHeight = first as MutableIntState
        Box(Modifier.onSizeChanged { titleHeight.intValue = it.height }) {
            LinkProfileComposables(second as State<*>, 3, 0.toByte()).invoke(currentComposer, 0)
        }
    }
}
