package app.colors

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.util.TextWithBadge
import com.evdarex.diy.R

/** The sample button's label: the cart icon and "Order sample" on the button's colour. */
@Composable
fun SampleButtonLabel(buttonColor: Color) {
    TextWithBadge(stringResource(R.string.sample_cta_label), buttonColor, R.drawable.add_to_cart)
}

/**
 * The container of a colour's content: [modifier] (its size in the row, its click) on a box that
 * centres the content, keyed by the colour so its remembered state follows that colour.
 */
object ComposableLambdaHolder {
    @Composable
    fun show(color: NamedItem, modifier: Modifier, content: @Composable () -> Unit) {
        key(color.identifier) {
            Box(modifier, contentAlignment = Alignment.Center) { content() }
        }
    }
}
