package app.graphics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Bridges for renamed Compose graphics names that app/colordetail/ScreenLambda.kt calls:
 * Color.Unspecified, Color.copy(alpha), RectangleShape, and a
 * remembered MutableIntState with the composer passed by hand.
 */
object Colors {
    val UNSPECIFIED: Color = Color.Unspecified

    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}

object Shapes {
    @JvmField
    val RECTANGLE: Shape = RectangleShape

    @JvmField
    val rectangle: Shape = RectangleShape
}

object IntStates {
    @JvmStatic
    fun remember(initial: Int, composer: Composer): MutableIntState {
        val state = mutableIntStateOf(initial)
        composer.updateRememberedValue(state)
        return state
    }
}
