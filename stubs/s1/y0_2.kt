package s1

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.Flow

/**
 * Bridge for an obfuscated name: compose foundation text's pressed state of a text field; a hands
 * out the interactions of the field's source, pressed is true while a press is held.
 */
class y0_2(@JvmField val a: Source) {
    val pressed = mutableStateOf(false)

    class Source(private val source: InteractionSource) {
        fun b(): Flow<Interaction> = source.interactions
    }
}
