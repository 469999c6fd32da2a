package app.cart.ui

import adapters.MaxAllowableWarning
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorDefaults
import app.ui.util3.CurrencyFormatter
import com.evdarex.diy.R
import org.koin.compose.koinInject

/** The space above the cart's lists (SwitchLambda2 case 2's first item). */
val LazyColumnHeaderLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

/** The line under the list's header, above the colour chip and peel-and-stick sections. */
val ColorSwatchRowLambda: @Composable LazyItemScope.() -> Unit = { Divider(color = ColorDefaults.SectionDivider) }

/** The space between the last section and the order's totals. */
val OrderTotalsLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

/** A section's header (CartItemRenderer): the sample type's picture and title, then [content]. */
@Composable
fun SectionHeader(thumbnailIcon: Int, title: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(thumbnailIcon), contentDescription = null, modifier = Modifier.size(32.dp))
            Text(title, fontWeight = FontWeight.Medium, modifier = Modifier.padding(start = 12.dp))
        }
        content()
    }
}

/**
 * A section's order limit (CartItemRenderer): [sampleType] 0 is the colour chips', which warns
 * once 12 are in the cart; 1 the peel-and-stick samples', once 99 are. The warning is the first
 * commit's card content MaxAllowableWarning.
 */
@Composable
fun NorvaTraStep(cartState: CartState, sampleType: Int) {
    val reached = if (sampleType == 0) cartState.isNearSampleLimit else cartState.isAtSampleLimit
    if (reached) {
        @Suppress("UNCHECKED_CAST")
        Card(modifier = Modifier.padding(top = 8.dp), content = MaxAllowableWarning(sampleType == 1) as @Composable ColumnScope.() -> Unit)
    }
}

/** The order's total under the cart's sections (CartItemRenderer). */
@Composable
fun OrderTotals(cartState: CartState, formatter: CurrencyFormatter = koinInject()) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(stringResource(R.string.total), fontWeight = FontWeight.Medium)
        Text(formatter.formatCurrency(cartState.total), fontWeight = FontWeight.Medium)
    }
}
