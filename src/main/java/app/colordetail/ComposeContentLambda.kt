/*
 * Lays out a vertically centred Row whose modifier chain adds a focus callback and a rounded
 * border around the caller's content. The constructor's values set the border: radius is used as
 * the stroke width and center as the stroke colour. The focus callback is kept with remember keyed
 * on state, so it is rebuilt only when state changes.
 */
package app.colordetail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.focus.FocusStateLambda

/**
 * A bordered row whose focus changes are reported to [state]; [action] supplies the row's content.
 */
class ComposeContentLambda(
    private val state: c2.b1_2,
    private val radius: Dp,
    private val center: Color,
    private val action: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The chain is built inside-out: it starts from Modifier, adds the focus callback, then
        // the border, and applies the outermost wrapper last, so reordering these calls changes
        // the resulting modifier order.
        Row(
            modifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.ui.focus.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f),
                        remember(state) { FocusStateLambda(state, 3) },
                    ),
                    3,
                ).border(BorderStroke(radius, center), RoundedCornerShape(2)),
                16,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Runs in RowScope, so the caller's children can use row-only modifiers such as
            // weight.
            action()
        }
    }

}
