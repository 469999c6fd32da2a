package visualization

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.scene.VisualizerViewModel
import app.visualizer.SceneVisualizer
import colordata.SavedColor
import com.evdarex.diy.R
import org.koin.androidx.compose.koinViewModel

/**
 * The visualizer with [visualization]'s colour on its scenes: the visualize screen's view model's
 * scenes, drawn by the renderer (a stand-in here, app.visualizer.SceneVisualizer), which reports to
 * the view model's bridge events. With no colour it offers to find one; while [loading], a progress
 * indicator.
 */
object VisualizationBar {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        visualization: SavedColor?, loading: Boolean, modifier: Any?, variant: Int, onSwatchSelected: (Any?) -> Unit,
        onRetryClicked: ((SavedColor) -> Unit)?, navigateToFindColor: () -> Unit, composer: C0.s_2, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxWidth().padding(16.dp).heightIn(min = 240.dp), contentAlignment = Alignment.Center) {
                when {
                    loading -> CircularProgressIndicator()
                    visualization == null -> TextButton(onClick = navigateToFindColor) { Text(stringResource(R.string.find_a_color_title)) }
                    else -> {
                        val viewModel = koinViewModel<VisualizerViewModel>()
                        val state by viewModel.visualizeState.collectAsState()
                        SceneVisualizer(state, viewModel.bridgeEvents)
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }
}
