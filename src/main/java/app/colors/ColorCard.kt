package app.colors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A colour's card: its swatch with its name and number on it, then [content]; as wide as these, so in a Row it leaves room. */
@Composable
fun ColorCard(color: NamedItem, content: @Composable () -> Unit) {
    Column(Modifier.width(IntrinsicSize.Max)) {
        Column(Modifier.fillMaxWidth().height(72.dp).background(color.color).padding(8.dp)) {
            Text(color.name, color = color.textColor)
            Text(color.identifier, color = color.textColor)
        }
        content()
    }
}
