package cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A card with an icon, a title and a description. Cards that share [cardHeight] grow to the
 * tallest of them (the height is kept in pixels).
 */
@Composable
fun showColorImageCard(
    titleRes: Int,
    descriptionRes: Int,
    image: Painter,
    cardHeight: MutableIntState,
    color: Color = Color.Unspecified,
) {
    val density = LocalDensity.current
    Card(
        modifier = Modifier
            .padding(vertical = 24.dp)
            .fillMaxWidth()
            .heightIn(min = with(density) { cardHeight.intValue.toDp() })
            .onSizeChanged { size -> if (size.height > cardHeight.intValue) cardHeight.intValue = size.height },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(Modifier.padding(16.dp)) {
            Icon(image, contentDescription = null, modifier = Modifier.size(32.dp), tint = if (color == Color.Unspecified) Color.Black else color)
            Text(stringResource(titleRes), modifier = Modifier.padding(top = 12.dp))
            Text(stringResource(descriptionRes), modifier = Modifier.padding(top = 4.dp))
        }
    }
}
