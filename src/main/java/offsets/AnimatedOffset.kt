package offsets

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/** A vertical offset read from an animated Dp state (com/bumptech/glide/f_2.kt's image column slides by it). */
class AnimatedOffset(private val offset: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, with(density) { (offset.value as Dp).roundToPx() })
}
