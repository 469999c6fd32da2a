/*
 * Wraps a content lambda together with its holder and its stored changed flags, and picks how to
 * compose it from kind.
 */
package app.functions

import app.compose.ComposeUtils

class ComposableWrapperLambda(
    val holder: o2.r_2,
    val content: Function2<c2.q_2, Int, Unit>,
    val changed: Int,
    val kind: Int,
) : (c2.q_2, Int) -> Unit {
    override fun invoke(composer: c2.q_2, changedFlags: Int) {
        // Kind 0 renders through ContentContainer and any other kind through
        // ComposeUtils.composeKeyed. Both paths pass changed with its lowest bit set and ignore
        // the incoming changedFlags.
        when (kind) {
            0 -> ContentContainer.render(
                holder,
                content,
                composer,
                c2.x_2.E(changed or 1),
            )
            else -> ComposeUtils.composeKeyed(
                holder,
                content,
                composer,
                c2.x_2.E(changed or 1),
            )
        }
    }
}
