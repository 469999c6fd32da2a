package app.screen

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.mutableIntStateOf

/**
 * A form field's interaction state, kept from the interactions of a (StartupCoroutine case 28):
 * flags has bit 1 while focused, 2 while hovered and 4 while pressed.
 */
class StoreModel(@JvmField val a: InteractionSource) {
    @JvmField
    val flags = mutableIntStateOf(0)
}
