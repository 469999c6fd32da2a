/*
 * Draws the cart button content: a string resource looked up through the composer, shown by
 * TextWithBadge with the add-to-cart drawable and the stored colour.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import app.coroutines3.N
import app.coroutines3.Q
import app.coroutines3.q_2
import app.runtime.callComposable
import app.ui.util.TextWithBadge
import com.evdarex.diy.R
import j1.n1_2

class CartButtonContent(
    @JvmField val color: Long,
) : Function3<n1_2, q_2, Int, Unit> {

    override fun invoke(boxScope: n1_2, composer: q_2, changed: Int) {
        if (composer.N(changed and 1, changed and 0x11 != 16)) {
            val text = e3.c_2.A(R.string.sample_cta_label, composer)
            // Color(ULong) takes the stored Long's raw bits as the packed colour.
            callComposable(composer) { TextWithBadge(text, Color(color.toULong()), R.drawable.add_to_cart) }
        } else {
            composer.Q()
        }
    }
}
