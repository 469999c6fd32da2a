// Stand-in for a renamed Compose foundation default (app/adapters/MultiTypeAdapter.kt's animateOffset):
// offsets up to this distance are too small to animate.
package scroll.fling

import androidx.compose.ui.unit.dp

object OffsetDefaults {
    val threshold = 1.dp
}
