package visualization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colordata.SavedColor
import com.evdarex.diy.R

/**
 * The room scene with [visualization]'s colour on its walls. The scene renderer is not rebuilt here:
 * the room is a plain placeholder, its wall one solid shape in the colour over a grey floor. With no
 * colour it offers to find one; while [loading], a progress indicator.
 */
object VisualizationBar {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        visualization: SavedColor?, loading: Boolean, modifier: Any?, variant: Int, onSwatchSelected: (Any?) -> Unit,
        onRetryClicked: ((SavedColor) -> Unit)?, navigateToFindColor: () -> Unit, composer: C0.s_2, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxWidth().padding(16.dp).height(240.dp), contentAlignment = Alignment.Center) {
                when {
                    loading -> CircularProgressIndicator()
                    visualization == null -> TextButton(onClick = navigateToFindColor) { Text(stringResource(R.string.find_a_color_title)) }
                    else -> Column(Modifier.fillMaxWidth()) {
                        Box(Modifier.fillMaxWidth().height(180.dp).background(visualization.color, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)))
                        Box(Modifier.fillMaxWidth().height(60.dp).background(Color(0xFF9E9A94), RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)))
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }
}
