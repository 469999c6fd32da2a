package app.norvatra

import androidx.compose.runtime.State

/** The visualizer's view model under the name the recommendations' visualizer uses. */
typealias RealColorVisualizerViewModel = VisualizerViewModel

/** Records the screen the visualizer shows on (as RecommendationsActions case 0 does). */
@Suppress("UNCHECKED_CAST")
fun VisualizerViewModel.onScreenShown(screen: String) {
    (errorMessage as app.coroutines3.j1_2<Any?>).value = screen
}

/** The visualizer's engine (React Native) is not run here: on resume there is nothing to listen to. */
fun VisualizerViewModel.onResume() = Unit

/** Stops what the visualizer started (as RecommendationsActions' default case does). */
fun VisualizerViewModel.onPause() {
    jobs.forEach { (it as kotlinx.coroutines.Job).cancel() }
    jobs.clear()
}

/** Whether the visualizer's controls show over it: while the visualizer loads. */
@Suppress("UNCHECKED_CAST")
val VisualizerViewModel.showOverlay: State<Boolean> get() = isLoading as State<Boolean>
