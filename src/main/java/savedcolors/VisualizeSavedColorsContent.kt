package savedcolors

import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.findNavController
import app.utils.NoticeDialogHost
import app.color2.itemDetails
import app.colors.navigation.ToColorDetailDirections
import app.dalroren.BridgeColor
import app.scene.VisualizerSetup
import app.scene.VisualizerViewModel
import colordata.SavedColor
import com.evdarex.diy.R
import com.evdarex.diy.feature.findcolor.presentation.screen.visualize.VisualizeSavedColorsFragment
import display.HeaderStyle
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel

/**
 * The visualize screen's content ([fragment]'s view [view]): the saved colours the visualizer loads, the top
 * bar (back goes up) over the body (a swatch selects its colour, the selected colour's card opens it,
 * with none saved the room offers to find a colour), and the visualizer's view model started while it
 * shows, the selected colour on each scene it shows, its dialog over the screen.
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
        // The visualizer's coroutines run while the screen shows; the colour shown goes on the scene shown.
        val visualizer = koinViewModel<VisualizerViewModel>()
        val processor = remember(visualizer) { SavedColorsActionProcessor(visualizer) }
        val state by processor.state.collectAsState(SavedColorsState())
        DisposableEffect(visualizer) {
            VisualizerSetup(visualizer, 0).invoke()
            onDispose { VisualizerSetup(visualizer, 1).invoke() }
        }
        val sceneIndex by remember(visualizer) { visualizer.visualizeState.map { it.index } }.collectAsState(0)
        LaunchedEffect(state.visualization, sceneIndex) {
            state.visualization?.let { visualizer.applySelectedColor(BridgeColor(it.identifier, it.name, it.identifier, it.color, it.isDark)) }
        }
        // The dialog the visualizer raises (an error of its renderer) shows until it is dismissed.
        val notification by visualizer.notification.collectAsState()
        notification?.let { itemDetails(it) { visualizer.notification.value = null } }
        // So does the app's error dialog, where the visualizer warns that it has no internet.
        NoticeDialogHost(visualizer.previewHolder)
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
