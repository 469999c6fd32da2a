package app.norvatra

import androidx.compose.runtime.State

/** The visualizer's view model under the name the recommendations' visualizer uses. */
typealias RealColorVisualizerViewModel = VisualizerViewModel

/** Records the screen the visualizer shows on: RecommendationsActions case 0 (its one screen, CRTRealColorVisualizer). */
fun VisualizerViewModel.onScreenShown(screen: String) {
    RecommendationsActions(this, 0).invoke()
}

/** The visualizer's engine (React Native) is not run here: on resume there is nothing to listen to. */
fun VisualizerViewModel.onResume() = Unit

/** Stops what the visualizer started: RecommendationsActions' default case. */
fun VisualizerViewModel.onPause() {
    RecommendationsActions(this, 2).invoke()
}

/** Whether the visualizer's controls show over it: while the visualizer loads. */
@Suppress("UNCHECKED_CAST")
val VisualizerViewModel.showOverlay: State<Boolean> get() = isLoading as State<Boolean>
