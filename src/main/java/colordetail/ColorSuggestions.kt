package colordetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.BasicColorDetails
import model.ColorModel

/**
 * The coordinating and the similar colours of [color], each under its title (a string id; 0 leaves
 * the section out). A colour opens in place; a long press focuses it.
 */
@Composable
fun ColorSuggestions(
    color: ColorModel,
    coordinatingTitleId: Int,
    coordinatingColors: List<BasicColorDetails>,
    similarTitleId: Int,
    similarColors: List<BasicColorDetails>,
    onColorClick: (BasicColorDetails) -> Unit,
    onColorFocus: (BasicColorDetails) -> Unit
) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Section(coordinatingTitleId, coordinatingColors, onColorClick, onColorFocus)
        Section(similarTitleId, similarColors, onColorClick, onColorFocus)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Section(
    titleId: Int,
    colors: List<BasicColorDetails>,
    onColorClick: (BasicColorDetails) -> Unit,
    onColorFocus: (BasicColorDetails) -> Unit
) {
    if (titleId == 0) return
    Text(stringResource(titleId), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp))
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        colors.forEach { item ->
            Box(
                Modifier.weight(1f).height(72.dp).background(item.color)
                    .combinedClickable(onLongClick = { onColorFocus(item) }) { onColorClick(item) }
                    .padding(6.dp)
            ) {
                Text(item.name, color = item.textColor, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
