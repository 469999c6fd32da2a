package app.visualizer

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Steps through [filterList], the lighter and darker variants of the colour [colorNumber]: each
 * step the slider settles on reports its position.
 */
@Composable
fun <T> ColorFilterSlider(colorNumber: String, filterList: List<T>, onPositionChanged: (Int) -> Unit) {
    var position by remember(colorNumber) { mutableFloatStateOf(0f) }
    Slider(
        value = position,
        onValueChange = { position = it },
        onValueChangeFinished = { onPositionChanged(position.toInt()) },
        valueRange = 0f..(filterList.size - 1).coerceAtLeast(1).toFloat(),
        steps = (filterList.size - 2).coerceAtLeast(0),
        modifier = Modifier.semantics { contentDescription = colorNumber },
    )
}

/**
 * The visualizer's controls for the screen [screenName] (opened from [source]): [content] shows
 * over the visualizer while [showOverlay] holds.
 */
@Composable
fun VisualizerControls(screenName: String, showOverlay: Boolean, source: String, content: @Composable () -> Unit) {
    if (showOverlay) Box { content() }
}
