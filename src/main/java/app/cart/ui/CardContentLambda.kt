/*
 * Renders a card body from two string resources: a column padded by 16 dp shows the title and then
 * the body, both in the checkout disclaimer text style, with the body's font weight overridden.
 */
package app.cart.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Keeps only resource IDs, so both strings are resolved during composition and follow the current
 * configuration.
 */
class CardContentLambda(
    @StringRes private val titleResId: Int,
    @StringRes private val bodyResId: Int,
) {
    // Content of a card: the receiver scope is the card's column.
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            val title = stringResource(titleResId)
            Text(
                text = title,
                style = CheckoutDisclaimers.disclaimerTextStyle,
            )
            Text(
                text = stringResource(bodyResId),
                style = CheckoutDisclaimers.disclaimerTextStyle.copy(fontWeight = b4.t_2.A0.weight),
            )
        }
    }
}
