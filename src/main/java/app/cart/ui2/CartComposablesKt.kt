/*
 * Builds the cart summary screen in Jetpack Compose. summaryPanel stacks a flat card holding the
 * color-chip and peel-and-stick sections, followed by the fee lines and the grand total. Each
 * collapsible section remembers its own expanded flag, which the header toggles. When collapsed, a
 * section shows one row of swatches fitted to the measured width, with a dot ellipsis if items
 * overflow. When expanded, it lists item cards six at a time, and a show-more toggle shares that
 * visible-count state. Currency text comes from a CurrencyFormatter that each function resolves
 * through Koin unless a caller passes one.
 */
package app.cart.ui2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout2.CartSummaryState
import app.scoring.SelectUiModel
import app.theme.AccentTextColor
import app.theme.ActionColor
import app.theme.AppTypography
import app.theme.BadgeBackgroundColor
import app.theme.CardBackgroundColor
import app.theme.LabelTextColor
import app.theme.NoticeTextColor
import app.ui.modifier.clickableAction
import app.ui.util3.CurrencyFormatter
import com.evdarex.diy.R
import java.util.Locale
import org.koin.compose.koinInject

@Composable
fun freeBadge() {
    Text(stringResource(R.string.free), style = AppTypography.g.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    ))
}

/**
 * Draws a square of the given size whose corners are rounded by 2 percent of its size. The color
 * name becomes its accessibility description, so screen readers announce the swatch even though it
 * has no text.
 */
@Composable
fun drawSwatch(model: SelectUiModel, size: Dp) {
    Box(
        modifier = Modifier
            .size(size)
            .background(model.color, RoundedCornerShape(2))
            .semantics { contentDescription = model.colorName }
    )
}

/**
 * Draws three accent-colored dots as an overflow ellipsis. The start padding equals the gap
 * between dots, so the first dot stays separated from the last swatch before it.
 */
@Composable
fun placeholderRows(spacing: EllipsesValues) {
    val dot: @Composable () -> Unit = {
        Box(Modifier.size(spacing.dotSize.dp).background(AccentTextColor, CircleShape))
    }
    Row(
        Modifier.padding(start = spacing.dotSpacing.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing.dotSpacing.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(3) {
            dot()
        }
    }
}

/**
 * Each call to summaryLine adds one row, in a fixed order: subtotal, tax, an optional delivery
 * fee, then shipping.
 */
@Composable
fun orderSummary(summary: CartSummaryState, formatter: CurrencyFormatter = koinInject()) {
    val deliveryFee = summary.deliveryFee
    Column(Modifier.padding(16.dp)) {
        // totalCount is passed twice: once to choose the plural form and once as the format
        // argument shown in the text.
        summaryLine(pluralStringResource(R.plurals.subtotal_in_your_cart, summary.totalCount, summary.totalCount), formatter.formatCurrency(summary.total))
        summaryLine(stringResource(R.string.estimated_tax), shippingLabel(summary, formatter.formatCurrencyOrNull(summary.tax)))
        // The delivery fee row is left out entirely when the fee is null or not positive. For
        // example, a fee of 0.0 hides the row instead of showing a zero amount.
        if (deliveryFee != null && deliveryFee > 0.0) {
            summaryLine(stringResource(R.string.retail_delivery_fee), shippingLabel(summary, formatter.formatCurrencyOrNull(deliveryFee)))
        }
        // Shipping and handling always shows the free label; no value from the summary affects it.
        summaryLine(stringResource(R.string.shipping_handling), stringResource(R.string.free))
    }
}

@Composable
fun summaryPanel(summary: CartSummaryState, formatter: CurrencyFormatter = koinInject()) {
    // Gives the item sections a flat, rectangular card with no elevation, so they read as a band
    // rather than a raised card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = CardBackgroundColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        colorChipsSection(summary)
        peelAndStickSection(summary, formatter)
    }
    // orderSummary and totalRow are not given the formatter passed in here, so each resolves its
    // own through its default parameter.
    orderSummary(summary)
    totalRow(value = summary.grandTotal)
    Spacer(Modifier.height(24.dp))
}

@Composable
fun collapsibleSection(title: String, count: Int, list: ArrayList<SelectUiModel>, content: @Composable (SelectUiModel) -> Unit) {
    // The expanded flag is remembered per section and starts collapsed. expandableHeader flips it,
    // and the column below recomposes to match.
    val isExpanded = remember { mutableStateOf(false) }
    expandableHeader(count, title, isExpanded)
    // animateContentSize animates the height change when the content swaps between the compact
    // swatch row and the full list.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 40.dp, end = 24.dp)
            .wrapContentHeight()
            .animateContentSize()
    ) {
        if (isExpanded.value) {
            itemList(list, content)
        } else {
            compactItemRow(list)
        }
    }
}

/**
 * index is a string resource id for the label and defaults to the total label. Merging the row's
 * semantics makes screen readers read the label and amount as one item.
 */
@Composable
fun totalRow(index: Int = R.string.total, value: Double, formatter: CurrencyFormatter = koinInject()) {
    Row(
        Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        Text(stringResource(index), Modifier.padding(16.dp), style = AppTypography.e.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium))
        Text(formatter.formatCurrency(value), Modifier.padding(16.dp), style = AppTypography.e.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium))
    }
}

@Composable
fun itemList(list: ArrayList<SelectUiModel>, content: @Composable (SelectUiModel) -> Unit) {
    // This count starts at 6 to match showMoreToggle's default collapsedCount, because the toggle
    // decides its label and action by checking for equality with that value. The state lives
    // inside itemList, so collapsing the section drops it and re-expanding starts again at 6.
    val visibleCount = remember { mutableIntStateOf(6) }
    Column(Modifier.animateContentSize()) {
        // take returns the whole list when it is shorter than visibleCount.
        for (item in list.take(visibleCount.intValue)) {
            content(item)
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
    showMoreToggle(visibleCount, list.size)
}

@Composable
fun expandableHeader(count: Int, title: String, isExpanded: MutableState<Boolean>) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One shared style is used, with only the badge text recolored, so the count and the title
        // keep the same size and spacing.
        val textStyle = AppTypography.c.copy(
            color = LabelTextColor,
            fontSize = 14.sp,
            letterSpacing = 1.sp,
            lineHeight = 20.sp
        )
        Box(
            Modifier
                .size(24.dp)
                .background(BadgeBackgroundColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(count.toString(), style = textStyle.copy(color = AccentTextColor))
        }
        // Uppercasing with Locale.ROOT makes the result independent of the device locale.
        Text(title.uppercase(Locale.ROOT), Modifier.weight(1f).padding(start = 12.dp), style = textStyle)
        // The icon and its description both follow the shared flag, and clicking the icon is the
        // only way the header changes it.
        Icon(
            painter = painterResource(if (isExpanded.value) R.drawable.up_caret else R.drawable.down_caret),
            contentDescription = stringResource(if (isExpanded.value) R.string.hide_details else R.string.show_details),
            modifier = Modifier
                .padding(end = 8.dp)
                .clickable { isExpanded.value = !isExpanded.value },
            tint = AccentTextColor
        )
    }
}

@Composable
fun compactItemRow(list: ArrayList<SelectUiModel>) {
    // The count starts at 0, so the first frame draws no swatches; a non-empty list shows only the
    // ellipsis until onSizeChanged reports the row width and sets the real count.
    val visibleCount = remember { mutableIntStateOf(0) }
    // The metrics are rebuilt on each recomposition from the item count and the current screen
    // density.
    val metrics = SampleColorsRowSpacingValues(list.size, LocalDensity.current)
    Row(
        Modifier
            .fillMaxWidth()
            .height(metrics.blockSize)
            .padding(horizontal = metrics.rowHorizontalPadding)
            // the number of swatches shown depends on the measured row width
            .onSizeChanged { visibleCount.intValue = metrics.fittingCount(it.width) },
        horizontalArrangement = Arrangement.spacedBy(metrics.blockSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (item in list.take(visibleCount.intValue)) {
            drawSwatch(item, metrics.blockSize)
        }
        // The ellipsis appears only when some items are hidden. An empty list gives 0 > 0, so
        // nothing is drawn.
        if (list.size > visibleCount.intValue) {
            placeholderRows(metrics.ellipsesValues)
        }
    }
}

/**
 * The optional value sits above the label, and both are right-aligned. A null value leaves only
 * the label.
 */
@Composable
fun labelValueRow(label: String, value: String?) {
    Column(verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.End) {
        if (value != null) {
            Text(value, style = AppTypography.g.copy(
                color = AccentTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textDecoration = null
            ))
        }
        Text(label, style = AppTypography.g.copy(color = LabelTextColor, fontSize = 14.sp, fontWeight = FontWeight.Medium))
    }
}

/**
 * When peelAndStickCount is 0, the result is "-" whatever text holds. Otherwise a null text falls
 * back to the calculated-after-shipping notice. Example: count 2 with a null tax gives the notice,
 * while count 0 with a formatted tax still gives "-".
 */
@Composable
fun shippingLabel(summary: CartSummaryState, text: String?): String {
    if (summary.peelAndStickCount > 0) {
        return text ?: stringResource(R.string.calculated_after_shipping)
    }
    return "-"
}

@Composable
fun productInfoCard(color: Color, colorNumber: String, colorName: String, count: Int, content: @Composable () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This group takes 55% of the row's width, and the weighted groups split the remaining
        // 45%. With both present, that is 18% for the quantity and 27% for the trailing content.
        // When count is 1 or less, the trailing content gets all 45%.
        Row(Modifier.fillMaxWidth(0.55f)) {
            Box(Modifier.size(32.dp).background(color, RoundedCornerShape(2.dp)))
            Column(Modifier.padding(start = 8.dp)) {
                // Inserts a space after every "SW" in the number; for example, "SW6258" is shown
                // as "SW 6258".
                Text(colorNumber.replace("SW", "SW "), style = AppTypography.g.copy(color = AccentTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium))
                Text(colorName, style = AppTypography.g.copy(color = LabelTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium))
            }
        }
        // The quantity is shown only for more than one unit; a single item gets no multiplier.
        if (count > 1) {
            Row(
                Modifier.weight(0.2f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("x", Modifier.padding(bottom = 2.dp), style = AppTypography.g.copy(color = AccentTextColor, fontSize = 14.sp, fontWeight = FontWeight.Medium))
                Text(count.toString(), style = AppTypography.g.copy(color = AccentTextColor, fontSize = 14.sp, fontWeight = FontWeight.Medium))
            }
        }
        Row(Modifier.weight(0.3f), horizontalArrangement = Arrangement.End) {
            content()
        }
    }
}

@Composable
fun colorChipsSection(summary: CartSummaryState) {
    if (summary.colorChipCount > 0) {
        // The badge shows colorChipCount, while the list keeps only chips whose quantity is above
        // 0. Each card ends with the free badge instead of a price.
        collapsibleSection(stringResource(R.string.color_chip), summary.colorChipCount, ArrayList(summary.colorChips.filter { it.colorChip.quantity > 0 })) { item ->
            productInfoCard(item.color, item.colorNumber, item.colorName, item.colorChip.quantity) {
                freeBadge()
            }
        }
    }
}

@Composable
fun summaryLine(label: String, value: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        Text(label, style = AppTypography.g.copy(fontWeight = FontWeight.Medium))
        // Highlighting depends on an exact string match with the notice resource, so only values
        // that shippingLabel replaced with the notice get the notice color.
        val valueStyle = if (value == stringResource(R.string.calculated_after_shipping)) {
            AppTypography.g.copy(color = NoticeTextColor, fontWeight = FontWeight.Medium)
        } else {
            AppTypography.g.copy(fontWeight = FontWeight.Medium)
        }
        Text(value, style = valueStyle)
    }
}

@Composable
fun showMoreToggle(visibleCount: MutableIntState, count: Int, collapsedCount: Int = 6) {
    // The toggle appears only when there are more items than collapsedCount; with 6 or fewer
    // items, itemList already shows them all.
    if (count > collapsedCount) {
        val labelRes = if (visibleCount.intValue == collapsedCount) R.string.show_more else R.string.show_less
        Box(
            Modifier
                .padding(start = 16.dp, top = 8.dp)
                .border(BorderStroke(1.5.dp, ActionColor), RoundedCornerShape(100))
                .clickableAction {
                    // Switches between the full count and collapsedCount. Example: with 10 items,
                    // visibleCount goes from 6 to 10 and the label becomes show less; the next tap
                    // goes back to 6.
                    visibleCount.intValue = if (visibleCount.intValue == collapsedCount) count else collapsedCount
                }
                .padding(horizontal = 2.dp, vertical = 8.dp)
                .animateContentSize()
                .semantics(mergeDescendants = true) {},
            contentAlignment = Alignment.Center
        ) {
            val label = stringResource(labelRes).uppercase(Locale.ROOT)
            Text(
                label,
                Modifier.padding(horizontal = 16.dp),
                style = AppTypography.h.copy(
                    color = ActionColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }
    }
}

@Composable
fun peelAndStickSection(summary: CartSummaryState, formatter: CurrencyFormatter = koinInject()) {
    if (summary.peelAndStickCount > 0) {
        collapsibleSection(stringResource(R.string.peel_and_stick), summary.peelAndStickCount, ArrayList(summary.peelAndSticks.filter { it.peelAndStick.quantity > 0 })) { item ->
            productInfoCard(item.color, item.colorNumber, item.colorName, item.peelAndStick.quantity) {
                // The unit price depends on whether the cart qualifies for bulk pricing. A null
                // price is shown as a formatted 0.0, and the null value argument leaves only the
                // price text.
                labelValueRow(formatter.formatCurrency(item.peelAndStick.price(summary.hasBulkQuantity) ?: 0.0), null)
            }
        }
    }
}
