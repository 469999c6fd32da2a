package app.color2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A colour's swatch as the colour lists draw it: its colour, the colour of text on it, its id and name. */
data class SwatchUiModel(val color: Color, val labelColor: Color, val id: Int, val name: String)

/**
 * A colour's swatch card: the colour with [content] (its name or its actions, as the caller draws them) in the
 * colour of text on it, the name telling the card to a screen reader; a tap selects it, a long press asks for
 * its other action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwatchCard(
    model: SwatchUiModel,
    padding: PaddingValues,
    border: BorderStroke,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Card(Modifier.padding(padding).fillMaxWidth(), shape = RoundedCornerShape(4.dp), border = border) {
        Column(
            Modifier.fillMaxWidth().height(96.dp).background(model.color)
                .combinedClickable(onLongClick = onLongClick, onClick = onClick).semantics { contentDescription = model.name }
                .padding(8.dp)
        ) {
            CompositionLocalProvider(LocalContentColor provides model.labelColor, content)
        }
    }
}
