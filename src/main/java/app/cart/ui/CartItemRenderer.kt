package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evdarex.diy.R

/**
 * Renders cart section items based on their viewType.
 */
class CartItemRenderer(
    private val item: CartState,
    private val viewType: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // viewType 0 renders the color chip section and 1 the peel-and-stick section. Any other
        // value renders the order totals. The second argument to NorvaTraStep repeats
        // the viewType.
        when (viewType) {
            0 -> {
                SectionHeader(
                    thumbnailIcon = R.drawable.ic_color_chip,
                    title = stringResource(R.string.color_chip)
                ) {
                    NorvaTraStep(
                        item,
                        0
                    )
                }

            }

            1 -> {
                SectionHeader(
                    thumbnailIcon = R.drawable.ic_peel_and_stick,
                    title = stringResource(R.string.peel_and_stick)
                ) {
                    NorvaTraStep(
                        item,
                        1
                    )
                }
            }

            else -> {
                OrderTotals(
                    item
                )
            }
        }
    }
}
