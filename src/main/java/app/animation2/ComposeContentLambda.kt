/*
 * Wraps one of several composable render calls in a two-argument function object so it can be
 * stored and called again later with a composer and an int. Each constructor stores two opaque
 * parameters and an int, and fixes or accepts a branch selector, composeFun. On invoke, the
 * selector picks the callee, the stored parameters are cast back to the types that callee needs,
 * and the stored int becomes a changed-flags value. Branch 3 is the only one that reads the int
 * argument and can skip its content; every other branch renders unconditionally.
 */
package app.animation2

import app.address.StateSource
import util.fold.Modifier
import app.collections.ComposableLambda
import app.coroutines3.Composer
import app.coroutines3.ComposerKt
import app.forms2.FormSections
import app.lists.IndexedContent
import app.screen.ScreenBlocks
import app.screen.ScreenSlots
import app.sizing.SizingExtra
import app.sizing.SizingOption
import app.sizing.TextSizing
import app.support.util.AppHelpers
import app.text.StyledBlock
import app.text.TextBase
import app.ui.lambda.MaterialText
import app.ui.util2.ComposeUtils
import app.widgets.ActiveInfo
import kotlin.jvm.internal.Lambda

class ComposeContentLambda : Lambda<Unit>, (Any?, Any?) -> Unit {
    /**
     * Branch selector read by invoke: values 0 to 6 each have their own branch, and any other
     * value falls through to the MaterialText render.
     */
    val composeFun: Int
    val param1: Any?
    val parameter: Int
    val param2: Any?

    constructor(parameter: Int, param2: Any?, param1: IndexedContent?) : super(2) {
        composeFun = 3
        this.param1 = param1
        this.parameter = parameter
        this.param2 = param2
    }

    /**
     * Lets the caller choose the branch, so the caller must supply param1 and param2 with the
     * types that branch casts them to.
     */
    constructor(param1: Any?, parameter: Int, composeFun: Int, param2: Any?) : super(2) {
        this.composeFun = composeFun
        this.param1 = param1
        this.param2 = param2
        this.parameter = parameter
    }

    /**
     * Always selects branch 6, where param1 is cast to TextSizing and param2 to Modifier.
     */
    constructor(
        param1: TextSizing?,
        param2: Modifier?,
        extra: SizingExtra?,
        option: SizingOption?,
        parameter: Int,
    ) : super(2) {
        composeFun = 6
        this.param1 = param1
        this.param2 = param2
        this.parameter = parameter
    }

    /**
     * Each branch casts the stored params blindly, so a mismatched constructor call fails here
     * with a ClassCastException rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (composeFun) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (param1 as LoopingTransition).render(ComposerKt.changedFlags(parameter or 1), composer, param2)
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                ComposeUtils.drawWithContent(
                    param1 as Modifier,
                    param2 as (Any?) -> Unit,
                    composer,
                    ComposerKt.changedFlags(parameter or 1),
                )
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                FormSections.render(
                    param1 as StateSource,
                    param2 as Modifier,
                    composer,
                    ComposerKt.changedFlags(parameter or 1),
                )
            }
            3 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // The lowest bit of the int is passed on, and the second argument is false only
                // when the low two bits are exactly 2; for example 2 gives false and 3 gives true.
                if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
                    (param1 as IndexedContent).item(parameter, composer, param2)
                } else {
                    // When shouldRun refuses, the group's content is skipped instead of calling
                    // item.
                    composer.skipToEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                ScreenBlocks.render(
                    param1 as StyledBlock,
                    param2 as List<*>,
                    composer,
                    ComposerKt.changedFlags(parameter or 1),
                )
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                ScreenSlots.render(
                    param1 as ActiveInfo,
                    param2 as ComposableLambda,
                    composer,
                    ComposerKt.changedFlags(parameter or 1),
                )
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                AppHelpers.render(
                    param1 as TextSizing,
                    param2 as Modifier,
                    composer,
                    ComposerKt.changedFlags(parameter or 1),
                )
            }
            else -> {
                // Reached for any selector outside 0 to 6, for example 7 or a negative value.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                MaterialText.render(
                    param1 as TextBase,
                    param2 as (Any?, Any?) -> Unit,
                    composer,
                    ComposerKt.changedFlags(parameter or 1),
                )
            }
        }
    }
}
