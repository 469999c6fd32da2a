/*
 * Grid item body that either runs the wrapped content with zero flags or skips to the group end;
 * both kinds behave identically.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.colors

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer

class ItemContentLambda(
    private val kind: Int,
    private val content: (Composer, Int) -> Unit
) : (LazyGridItemScope, Composer, Int) -> Unit {

    override fun invoke(item: LazyGridItemScope, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // The first argument is false only when bit value 16 is set and the 1 bit is
                // clear, as in flags 16; flags 0 or 17 pass true.
                if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
                    content(composer, 0)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(flags and 0x11 != 16, flags and 1)) {
                    content(composer, 0)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
