/*
 * Wraps a call to ComposableSwitchContent in a Function2<Composer, Int, Unit> that serves either
 * as content or as a restart lambda, both built from the same nine captured arguments. The public
 * constructor without changedFlags sets selector 0. The one with changedFlags sets selector 1 and
 * stores those flags. In invoke, selector 0 honours the skip check and passes a fixed 384 as
 * changed, while selector 1 always makes the call and forwards the stored flags.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.animation2.ShapeSpec
import overscroll.ScrollStateHolder
import kotlin.Function2
import kotlin.Unit

/**
 * Invokes [ComposableSwitchContent] with the captured arguments. Selector 0 is the
 * content lambda (honours skipping), selector 1 is the restart lambda.
 */
class ComposableSwitchLambda private constructor(
    val selector: Int,
    val modifier: Modifier,
    val shapeSpec: ShapeSpec,
    val typography: MutableState<Any?>,
    val interactionSource: overscroll.ScrollStateHolder,
    val colorScheme: Shape,
    val duration: Long,
    val progress: Float,
    val strokeWidth: Float,
    val content: ComposableLambda,
) : Function2<Composer, Int, Unit> {
    /**
     * Stays 0 for selector 0, whose branch never reads it; only the selector 1 constructor assigns
     * it.
     */
    private var changedFlags: Int = 0
    constructor(
        modifier: Modifier,
        shapeSpec: ShapeSpec,
        typography: MutableState<Any?>,
        interactionSource: ScrollStateHolder,
        colorScheme: Shape,
        duration: Long,
        progress: Float,
        strokeWidth: Float,
        content: ComposableLambda,
    ) : this(0, modifier, shapeSpec, typography, interactionSource, colorScheme, duration, progress, strokeWidth, content)

    constructor(
        modifier: Modifier,
        shapeSpec: ShapeSpec,
        typography: MutableState<Any?>,
        interactionSource: ScrollStateHolder,
        colorScheme: Shape,
        duration: Long,
        progress: Float,
        strokeWidth: Float,
        content: ComposableLambda,
        changedFlags: Int,
    ) : this(1, modifier, shapeSpec, typography, interactionSource, colorScheme, duration, progress, strokeWidth, content) {
        // The primary constructor has no changedFlags parameter, so this secondary body assigns it
        // after delegation has run.
        this.changedFlags = changedFlags
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The restart branch passes the captured changed flags with bit 0 set (changedFlags or
        // 1), so that call is forced to recompose.
        when (selector) {
            // Calls ComposableSwitchContent unless the low two bits of changed are 0x2 and the
            // composer is skipping. For example, changed = 0x2 with skipping true jumps to the
            // group end, while changed = 0x0 makes the call.
            0 ->
                if (changed and 0x3 != 0x2 || !composer.skipping) {
                    ComposableSwitchContent(
                        modifier,
                        shapeSpec,
                        typography,
                        interactionSource,
                        colorScheme,
                        duration,
                        progress,
                        strokeWidth,
                        content,
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            else ->
                ComposableSwitchContent(
                    modifier,
                    shapeSpec,
                    typography,
                    interactionSource,
                    colorScheme,
                    duration,
                    progress,
                    strokeWidth,
                    content,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
        }
    }
}
