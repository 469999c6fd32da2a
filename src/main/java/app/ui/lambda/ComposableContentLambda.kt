/*
 * Holds every argument of one Switch call and repeats that call with the given composer each time
 * it is invoked. The changed argument of invoke is ignored. Instead, the stored changedFlags gets
 * bit 0 set before updateChangedFlags, so 0x4 becomes 0x5.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import events.EventChannel
import app.ui.lambda.SwitchColors
import androidx.compose.material3.Switch
import kotlin.Function2
import kotlin.Unit

/**
 * Restart lambda that re-invokes [Switch] with the captured arguments,
 * forcing the changed flags so the call is recomposed.
 */
class ComposableContentLambda(
    val state: Modifier,
    val enabled: Boolean,
    val checked: Boolean,
    val colors: SwitchColors,
    val shape: EventChannel,
    val textStyle: Shape,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Arguments are passed by name, so each field reaches the parameter of the same name
        // whatever the order.
        Switch(
            state = state,
            enabled = enabled,
            checked = checked,
            colors = colors,
            shape = shape,
            textStyle = textStyle,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
