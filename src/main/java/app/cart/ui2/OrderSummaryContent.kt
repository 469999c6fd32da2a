/*
 * Renders one of two composable bodies chosen by id, using a CurrencyFormatter and
 * CartSummaryState captured at construction. The id is never passed directly: the two public
 * constructors differ only in argument order, and that order selects the body. Id 0 draws one
 * selectable row from a SelectUiModel argument and hands its inner content to an ItemContentLambda
 * built from the same formatter and summary. Id 1 ignores its argument and draws the order summary
 * card: a header with title and formatted total, a divider, then the color chip and peel-and-stick
 * sections.
 */
package app.cart.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout2.CartSummaryState
import com.evdarex.diy.R
import components.ItemContentLambda
import app.ui.util3.CurrencyFormatter
import app.scoring.SelectUiModel
import app.theme.AppTypography
import app.theme.ColorDefaults

/**
 * Composable content lambdas sharing one class; [id] 0 renders a selectable item,
 * [id] 1 renders the body of the order summary card.
 */
class OrderSummaryContent private constructor(
    val id: Int,
    val formatter: CurrencyFormatter,
    val orderSummary: CartSummaryState
) : @Composable (Any?) -> Unit {

    /**
     * Passing the formatter first selects id 0, the selectable item row.
     */
    constructor(formatter: CurrencyFormatter, orderSummary: CartSummaryState) : this(0, formatter, orderSummary)

    /**
     * Passing the summary first selects id 1, the summary card body; swapping the arguments
     * changes which body is drawn.
     */
    constructor(orderSummary: CartSummaryState, formatter: CurrencyFormatter) : this(1, formatter, orderSummary)

    @Composable
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                // The argument must be a SelectUiModel; anything else throws ClassCastException.
                val item = p1 as SelectUiModel
                // Label, value, selected state and the option's key are passed on, and the
                // trailing ItemContentLambda gets the same formatter and summary plus the fixed id
                // 19.
                selectableItemRow(
                    item.label,
                    item.value,
                    item.selected,
                    item.option.key,
                    ItemContentLambda(formatter, item, orderSummary, 19)
                )
            }
            else -> {
                // Every id other than 0 reaches this branch, and p1 is not read here.
                Column(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
                    // Order Summary Header
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).semantics(mergeDescendants = true) {},
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // SpaceBetween pushes the title and the total to opposite ends of the row,
                        // and mergeDescendants makes accessibility services treat both texts as
                        // one element.
                        Text(
                            text = stringResource(R.string.order_summary_title),
                            style = AppTypography.typography.c.copy(
                                color = ColorDefaults.textColor,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.A0,
                                letterSpacing = (-0.5).sp
                            )
                        )
                        // The total uses the same style as the title and is formatted from
                        // orderSummary.total on each recomposition.
                        Text(
                            text = formatter.formatCurrency(orderSummary.total),
                            style = AppTypography.typography.c.copy(
                                color = ColorDefaults.textColor,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.A0,
                                letterSpacing = (-0.5).sp
                            )
                        )
                    }

                    // A 1 dp divider separates the header from the two sections, which take their
                    // data from the same orderSummary.
                    HorizontalDivider(thickness = 1.dp, color = ColorDefaults.dividerColor)

                    // Color Chips Section
                    colorChipsSection(orderSummary)

                    // Peel & Stick Section
                    peelAndStickSection(orderSummary, null)
                }
            }
        }
    }
}
