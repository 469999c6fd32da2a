package app.graphics

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Bridge for a renamed name: an int state of [value] remembered in the slot just read. */
object RememberHelpers {
    @JvmStatic
    fun rememberIntState(value: Int, composer: Composer) = v2.k0_2.c(value, composer)
}

/** Bridge for a renamed name: Compose's RectangleShape. */
object Shapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}
