package card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.ColorItem

/** Two colour cards side by side (the second may be absent); a card opens its colour. */
@Composable
fun ColorCardRow(start: ColorItem, end: ColorItem?, onClick: (ColorItem) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ColorCard(start, Modifier.weight(1f), onClick)
        if (end != null) ColorCard(end, Modifier.weight(1f), onClick) else Box(Modifier.weight(1f))
    }
}

@Composable
private fun ColorCard(item: ColorItem, modifier: Modifier, onClick: (ColorItem) -> Unit) {
    Column(modifier.height(120.dp).background(item.color).clickable { onClick(item) }.padding(12.dp)) {
        Text(item.name, color = item.textColor, style = MaterialTheme.typography.titleSmall)
        Text(item.identifier, color = item.textColor, style = MaterialTheme.typography.bodySmall)
    }
}
