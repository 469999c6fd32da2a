package savedcolors

import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.findNavController
import app.colors.navigation.ToColorDetailDirections
import app.favorites.ReminderRequest
import colordata.SavedColor
import com.evdarex.diy.R
import com.evdarex.diy.feature.findcolor.presentation.screen.visualize.VisualizeSavedColorsFragment
import display.HeaderStyle
import org.koin.compose.koinInject

/**
 * The visualize screen's content ([fragment]'s view [view]): the saved colours loaded once, the top
 * bar (back goes up) over the body (a swatch selects its colour, the selected colour's card opens it,
 * with none saved the room offers to find a colour).
 */
class VisualizeSavedColorsContent(
    private val view: View,
    private val fragment: VisualizeSavedColorsFragment,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun Content() {
        val repository = koinInject<ReminderRequest>()
        val processor = remember(repository) { SavedColorsActionProcessor(repository) }
        LaunchedEffect(processor) { processor.load() }
        val state by processor.state.collectAsState()
        val title = stringResource(R.string.your_saved_colors)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            fragment.SavedColorsTopBar(
                title, false, fragment.modalState(), HeaderStyle.Plain, { view.findNavController().navigateUp() },
                C0.s_2(currentComposer), 0,
            )
            fragment.SavedColorsScreen(
                state, processor,
                { view.findNavController().navigate(Uri.parse(fragment.getString(R.string.find_color_link))) },
                { color: SavedColor -> view.findNavController().navigate(ToColorDetailDirections(color.identifier, color.name)) },
                { color -> processor.select(color as SavedColor) },
                null,
                C0.s_2(currentComposer), 0,
            )
        }
    }
}
