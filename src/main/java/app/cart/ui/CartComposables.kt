@file:JvmName("CartComposables")

package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.scoring.SelectUiModel
import com.evdarex.diy.R

/**
 * The price card's top row (PriceCardContent): the colour's swatch, name and number, and the line's
 * price, with the price before the bulk discount struck through when there is one.
 */
@Composable
fun ColorSwatchRow(navigation: SelectUiModel, priceText: String, originalPriceText: String?) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(48.dp).background(navigation.color, CircleShape))
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(navigation.name, fontWeight = FontWeight.Medium)
            Text(navigation.swIdentifier)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(priceText, fontWeight = FontWeight.Medium)
            if (originalPriceText != null) Text(originalPriceText, textDecoration = TextDecoration.LineThrough)
        }
    }
}

/**
 * The price card's count of its sample type (PriceCardContent): − ([onSecondaryAction]) while there
 * is one, + ([onPrimaryAction]) while [isPremium] allows one more, and the trash can
 * ([onTertiaryAction]). [onQuaternaryAction] is the card's fourth action, which the cart's rows
 * leave unset.
 */
@Composable
fun QuantityEditor(
    quantity: Int,
    isPremium: Boolean,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    onQuaternaryAction: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onSecondaryAction, enabled = quantity > 0) { Text("\u2212") }
        Text(quantity.toString())
        TextButton(onClick = onPrimaryAction, enabled = isPremium) { Text("+") }
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onTertiaryAction) {
            Icon(painterResource(R.drawable.ic_trashcan_outlined), contentDescription = stringResource(R.string.remove_saved_colors_confirmation_pos_button_label))
        }
    }
}
