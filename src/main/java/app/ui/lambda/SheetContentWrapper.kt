/*
 * Holds the arguments of one SheetContentRenderer.render call and replays them with whatever
 * composer the lambda is invoked with, so every replay renders the same state, modifier, shape and
 * colours.
 */
package app.ui.lambda

import app.ui.core.UiModifier
import app.ui.runtime.ComposeSupport
import app.ui.runtime.UiComposer
import app.ui.shape.ShapeSpec

class SheetContentWrapper(
    private val state: SheetBodyState,
    private val modifier: UiModifier,
    private val shape: ShapeSpec,
    private val color: Long,
    private val contentColor: Long,
    private val secondaryColor: Long,
    private val secondaryContentColor: Long,
    private val outlineColor: Long,
    private val changed: Int,
    private val defaults: Int
) : (UiComposer, Int) -> Unit {

    override fun invoke(composer: UiComposer, force: Int) {
        // Sets the low bit of changed before ComposeSupport.updateChangedFlags, while the defaults
        // mask is passed on unchanged.
        val updatedChanged = ComposeSupport.updateChangedFlags(changed or 1)
        val updatedDefaults = defaults
        SheetContentRenderer.render(
            state,
            modifier,
            shape,
            color,
            contentColor,
            secondaryColor,
            secondaryContentColor,
            outlineColor,
            composer,
            updatedChanged,
            updatedDefaults
        )
    }
}
