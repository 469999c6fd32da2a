/*
 * One Function2 runs one of three composable bodies chosen by kind. First and second are cast to
 * that body's inputs, p1 to the composer and p2 to the change flags. Kind 0 shows a button whose
 * action pairs two callbacks and whose content carries label and colorValue. Kind 1 emits a column
 * node holding a color family icon. Any other kind forwards to
 * ColorFamilyFragment.colorFamilyContent. Kinds 0 and 1 skip to the group end when shouldExecute
 * returns false.
 */
package app.color2

import clicks.PairedClickAction
import app.colordetail.ComposeSlotLambda
import com.evdarex.diy.feature.collections.presentation.screen.groups.colorfamily.ColorFamilyFragment
import composable.ComposableLambdas
import graphics.ColorPalette
import layout.Arrangement
import layout.ColorLayout
import layout.ColumnMeasure
import material.Buttons
import node.ComposeNodeSetters
import platform.ComposeHost
import app.coroutines3.Composer
import app.coroutines3.ComposerEmpty
import app.coroutines3.ComposerKt
import state.ComposableState
import swatches.colorFamilyIcon2
import ui.Alignment
import util.fold.ColumnLayout
import util.fold.Modifier
import util.fold.ModifierCompanion
import unnamed.Util

// kind selects which composable body runs
class ColorComposableLambda(
    val first: Any?,
    val second: Any?,
    val label: String,
    val colorValue: Long,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val onClick = first as () -> Unit
                val onClickLabel = second as () -> Unit
                val composer = p1 as Composer
                val changed = (p2 as Int)
                // Worked flags: with changed = 2 the first argument is 0 and the second is false.
                // With changed = 1 or 3 the first argument is 1.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Kotlin's or evaluates both sides, so both changedInstance checks run on
                    // every pass. The action is rebuilt if either callback instance changed.
                    val invalid = composer.changedInstance(onClick) or composer.changedInstance(onClickLabel)
                    var action = composer.rememberedValue()
                    if (invalid || action == ComposerEmpty.EMPTY) {
                        action = PairedClickAction(onClick, onClickLabel, 2)
                        composer.updateRememberedValue(action)
                    }
                    // The button's content lambda is remembered under a fixed integer key and
                    // built from colorValue and label.
                    Buttons.button(
                        action as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(-154495032, ComposeSlotLambda(2, colorValue, label), composer),
                        composer,
                        805306368,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val modifier = first as Modifier
                val state = second as ComposableState
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Children of this node are stacked from the top and aligned to the start
                    // edge.
                    val measurePolicy = ColumnMeasure.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hash = composer.compoundKeyHash.hashCode()
                    val provision = composer.currentCompositionLocalMap()
                    // The node itself gets the empty companion modifier; the caller's modifier
                    // goes to the icon instead.
                    val materialized = ColumnLayout.materializeModifier(composer, ModifierCompanion.INSTANCE)
                    val factory = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.setValue(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposerKt.setValue(composer, provision, ComposeNodeSetters.setLocals)
                    val block = ComposeNodeSetters.setCompositeKeyHash
                    // The key hash is written only when inserting or when the stored hash differs
                    // from the current one.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        Util.updateKeyHash(hash, composer, hash, block)
                    }
                    ComposerKt.setValue(composer, materialized, ComposeNodeSetters.setModifier)
                    // The icon receives colorValue both as the raw Long and wrapped in a
                    // ColorPalette.
                    val valueColorPalette = ColorPalette(colorValue)
                    colorFamilyIcon2(
                        ColorLayout.INSTANCE,
                        modifier,
                        state,
                        label,
                        colorValue,
                        valueColorPalette,
                        composer,
                        6,
                        0
                    )
                    // Closes the column node after the icon has been emitted inside it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This branch has no shouldExecute check of its own; the change flags are passed
                // on to colorFamilyContent unchanged.
                val host = first as ComposeHost
                val fragment = second as ColorFamilyFragment
                val changed = (p2 as Int)
                ColorFamilyFragment.colorFamilyContent(host, fragment, label, colorValue, p1 as Composer, changed)
                return Unit
            }
        }
    }
}
