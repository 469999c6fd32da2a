// Stand-in for the visualizer's renderer, the applets' React Native scene view (an engine the JVM
// cannot run). It draws the state's selected scene as one plain shape: the wall in the scene's colour
// (grey while it has none; the user's photo under a wash of it) over a grey floor, with the scene's
// place among the scenes. Its arrows step to the previous or next scene as the view's swipes do, and
// like the view it reports to the bridge delegate it is given: the scene it shows and, once a scene
// has a colour, that its tinted image is available. It finds no walls or segments in a photo.
package app.visualizer

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.dalroren.ImageKind
import app.scene.VisualizerState
import bridge.BridgeDelegate

@Composable
fun SceneVisualizer(state: VisualizerState, delegate: BridgeDelegate, modifier: Modifier = Modifier) {
    val scene = state.selectedScene ?: return
    val color = scene.resolveColor
    LaunchedEffect(state.componentID, state.index, color) {
        if (color != null) delegate.handleTintedImageAvailable(state.componentID, state.index, true)
    }
    Column(modifier.fillMaxWidth()) {
        Box(
            Modifier.fillMaxWidth().height(180.dp)
                .background(color?.color ?: Color(0xFFD6D3CE), RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .semantics { contentDescription = "Wall: " + (color?.name ?: "unpainted") },
        ) {
            // The user's photo, under a wash of the colour.
            val photo = remember(scene.image) {
                scene.image.takeIf { it.type == ImageKind.File }?.let { BitmapFactory.decodeFile(it.data) }
            }
            if (photo != null) {
                Image(photo.asImageBitmap(), "Your photo", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                Box(Modifier.fillMaxSize().background((color?.color ?: Color.Transparent).copy(alpha = 0.4f)))
            }
        }
        Box(Modifier.fillMaxWidth().height(60.dp).background(Color(0xFF9E9A94), RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            TextButton(
                onClick = { delegate.handleIndexChanged(state.componentID, state.index - 1) },
                enabled = state.index > 0,
            ) { Text("‹ Previous scene") }
            Text("Scene ${state.index + 1} of ${state.scenes.size}")
            TextButton(
                onClick = { delegate.handleIndexChanged(state.componentID, state.index + 1) },
                enabled = state.index < state.scenes.lastIndex,
            ) { Text("Next scene ›") }
        }
    }
}
