/*
 * Builds color-list cell bodies and an autofill bounds callback, with kind choosing the branch and
 * source and content cast per kind. Kinds 0 and 1 read the item at the given index from a list and
 * draw it through Compose, skipping when the change flags allow. Any other kind takes four ints as
 * a rectangle and requests autofill for one semantics node.
 */
package app.colors

import android.view.autofill.AutofillManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import autofill.AutofillBridge
import palette.CallbackWrapper
import palette.ColorListSingletons
import semantics.SemanticsNodeEntry

class GridItemContent(
    private val kind: Int,
    private val source: Any?,
    private val content: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = a as LazyGridItemScope
                val index = (b as Number).toInt()
                val composer = c as Composer
                val flags = (d as Number).toInt()
                var mask = flags
                // When the caller left the scope's flag bits at zero, the scope is compared now: 4
                // marks it changed and 2 unchanged. The index gets 32 or 16 the same way.
                if (flags and 6 == 0) {
                    mask = (if (composer.changed(scope)) 4 else 2) or flags
                }
                if (flags and 0x30 == 0) {
                    mask = mask or (if (composer.changed(index)) 32 else 16)
                }
                // Inputs count as unchanged only when the masked bits equal 146: scope and index
                // flagged unchanged (2 and 16), bit value 0x80 set and the 1 bit clear. For
                // example, flags 0 with nothing changed give mask 18, which counts as changed.
                if (composer.shouldExecute(mask and 0x93 != 146, mask and 1)) {
                    // The index must lie within the list or the lookup throws.
                    val item = (source as List<*>)[index] as ColorOption
                    composer.startReplaceableGroup(-544198713)
                    (content as ComposableLambda).invoke(item, composer, 0)
                    composer.endReplaceableGroup()
                }
                else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = a as LazyItemScope
                val index = (b as Number).toInt()
                val composer = c as Composer
                val flags = (d as Number).toInt()
                val onClick = content as (ColorOption) -> Unit
                var mask = flags
                if (flags and 6 == 0) {
                    mask = (if (composer.changed(scope)) 4 else 2) or flags
                }
                if (flags and 0x30 == 0) {
                    mask = mask or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(mask and 0x93 != 146, mask and 1)) {
                    val item = (source as List<*>)[index] as ColorOption
                    composer.startReplaceableGroup(-1696152811)
                    val changed = composer.changed(onClick)
                    var slot = composer.rememberedValue()
                    // The wrapper around onClick is rebuilt only when onClick changes or nothing
                    // is remembered yet, so the item keeps the same callback object across
                    // recompositions.
                    if (changed || slot === Composer.Empty) {
                        slot = CallbackWrapper(onClick, 0)
                        composer.updateRememberedValue(slot)
                    }
                    showColorItem(item, slot as (Any?) -> Unit, null, null, ColorListSingletons.defaultContent, composer, 24576, 12)
                    composer.endReplaceableGroup()
                }
                else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val left = (a as Number).toInt()
                val top = (b as Number).toInt()
                val right = (c as Number).toInt()
                val bottom = (d as Number).toInt()
                val autofill = source as AutofillBridge
                // The bridge's single bounds rectangle is overwritten in place, then handed to the
                // platform AutofillManager with the node's semantics id as the virtual child id.
                autofill.bounds.set(left, top, right, bottom)
                val managerHolder = autofill.managerHolder
                val view = autofill.view
                val semanticsId = (content as SemanticsNodeEntry).semanticsId
                val bounds = autofill.bounds
                (managerHolder.manager as AutofillManager).requestAutofill(view, semanticsId, bounds)
                return Unit
            }
        }
    }
}
