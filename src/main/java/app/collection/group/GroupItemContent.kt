/*
 * Item body for a lazy list, written as a three-argument function that takes the item scope, the
 * composer and a change mask. Both kinds show a reveal widget driven by the shared action int
 * state and a remembered GroupBodyContent built from the group state. Kind 0 uses body variant 0
 * and draws a divider below it. Any other kind uses variant 1 without a divider.
 */
package app.collection.group

import androidx.compose.ui.graphics.Color
import app.colors.showDivider
import app.ui.components.Widgets
import lambdas.rememberKeyedState
import androidx.compose.foundation.lazy.LazyItemScope
import app.coroutines3.Composer
import androidx.compose.runtime.MutableIntState as IntState
import app.runtime.callComposable
import app.runtime.shouldExecute
import app.theme.ColorDefaults

class GroupItemContent(
    val action: IntState,
    val state: GroupState,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int

        when (kind) {
            0 -> {
                // the body only runs when the composer cannot skip this group
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Each branch remembers its content under its own key, so kind 0 and other
                    // kinds do not share one remembered value.
                    Widgets.showRevealContent(action, rememberKeyedState(-577406617, GroupBodyContent(state, 0), composer), composer, 48)
                    callComposable(composer) { showDivider(Color(ColorDefaults.dividerColor.toULong()), 8f) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Widgets.showRevealContent(action, rememberKeyedState(-458450501, GroupBodyContent(state, 1), composer), composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned to satisfy the Any? result of Function3.
        return Unit

    }
}
