/*
 * Draws one row: the total label at the start and the basket's total, formatted by the given
 * formatter, at the end.
 */
package app.promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.runtime.callComposable
import app.scoring.Basket
import app.ui.util3.CurrencyFormatter
import com.evdarex.diy.R

/** The basket's total in [formatter]'s currency (ScreenLambda case 16), with the composer passed by hand. */
fun showPromo(basket: Basket, formatter: CurrencyFormatter, composer: Composer, changed: Int) =
    callComposable(composer) {
        // SpaceBetween pushes the label and the amount to opposite edges of the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(stringResource(R.string.total), fontWeight = FontWeight.Medium)
            // Only basket.total is read here. How the currency appears is left entirely to
            // formatter.
            Text(formatter.formatCurrency(basket.total), fontWeight = FontWeight.Medium)
        }
    }
