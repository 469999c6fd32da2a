/*
 * Composable debug-menu buttons. Four of them take a view model from Koin, show the title from its
 * state as the label with a description from DebugOptions as helper text, and send taps to the
 * view model's onClick. The crash button needs no view model: its tap throws a RuntimeException.
 */
@file:JvmName("DebugButtons")

package app.colorupdate

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import debugoptions.DebugOptions
import org.koin.androidx.compose.koinViewModel

@Composable
fun exteriorVisualizerButton(viewModel: ExteriorVisualizerDebugViewModel = koinViewModel()) {
    val option = DebugOptions.exteriorVisualizer
    // The label follows the view model's state and recomposes on each new title, and collection
    // pauses while the lifecycle is below STARTED.
    val s = viewModel.state.collectAsStateWithLifecycle().value.title
    DebugButton(s, helper = option.description, onClick = viewModel::onClick)
}

@Composable
fun translationButton(viewModel: TranslationDebugViewModel = koinViewModel()) {
    val option = DebugOptions.translations
    val s = viewModel.state.collectAsStateWithLifecycle().value.title
    DebugButton(s, helper = option.description, onClick = viewModel::onClick)
}

@Composable
fun forceCrashButton() {
    // The exception is thrown in the click lambda and not during composition, so the app crashes
    // only when the button is tapped.
    DebugButton("Force App Crash", onClick = { throw RuntimeException("Force App Crash") })
}

@Composable
fun developerOptionButton(viewModel: DeveloperOptionDebugViewModel = koinViewModel()) {
    val option = DebugOptions.developerOption
    val s = viewModel.state.collectAsStateWithLifecycle().value.title
    DebugButton(s, helper = option.description, onClick = viewModel::onClick)
}

@Composable
fun colorGroupButton(viewModel: ColorGroupDebugViewModel = koinViewModel()) {
    val option = DebugOptions.colorGroup
    val s = viewModel.state.collectAsStateWithLifecycle().value.title
    DebugButton(s, helper = option.description, onClick = viewModel::onClick)
}
