package app.norvatra

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.evdarex.diy.R

/** One idea the colour-ideas landing offers: its title and what it does. */
data class ColorIdea(val title: Int, val body: Int)

/** The ideas the landing's cards show, in order. */
fun colorIdeas(): List<ColorIdea> = listOf(ColorIdea(R.string.color_ideas_card_title, R.string.color_ideas_card_subtitle))

/** The card of [idea]; a tap selects it, and the selected card (of the shared [selectedPage]) is outlined. */
@Composable
fun ColorIdeaCard(idea: ColorIdea, selectedPage: MutableIntState) {
    val index = colorIdeas().indexOf(idea)
    Card(
        modifier = Modifier.fillMaxWidth().clickable { selectedPage.intValue = index },
        border = if (selectedPage.intValue == index) BorderStroke(2.dp, Color(0xFF2F2F30)) else null,
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(idea.title), style = AppTypography.titleLarge)
            Text(stringResource(idea.body), Modifier.padding(top = 4.dp))
        }
    }
}
