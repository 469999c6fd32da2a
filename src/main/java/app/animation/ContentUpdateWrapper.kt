/*
 * Holds the arguments of either an AnimatedEnterExitImpl call or a SliderColor call, and replays
 * that call when invoked with a composer. A kind tag set by the public constructors selects the
 * branch. Four untyped slots carry the call-specific values, and invoke casts them back to their
 * types. Both branches turn updateFlags into change flags the same way.
 */
package app.animation

import app.animation.core.MutableTransitionState
import app.collections.ComposableLambda
import app.coroutines3.Composer
import app.runtime.RecomposeScopeHelpers
import util.fold.Modifier
import app.ui.lambda.BoxScope
import app.ui.lambda.SliderColors
import app.ui.lambda.SliderColorsKt
import app.visibility.AnimatedVisibilityKt
import events.EventChannel

/**
 * Only the two secondary constructors reach this one, and they keep kind in step with what the
 * slots hold. Kind 0 means the visibility call, and any other value means the slider call.
 */
class ContentUpdateWrapper private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val modifier: Modifier,
    private val style: Any?,
    private val state: Any?,
    private val extra: Any?,
    private val content: ComposableLambda,
    private val updateFlags: Int
) : (Composer, Int) -> Unit {

    constructor(
        visibleState: MutableTransitionState,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String?,
        content: ComposableLambda,
        updateFlags: Int
    ) : this(0, visibleState, modifier, enter, exit, label, content, updateFlags)

    /**
     * The last two lambdas are stored crosswise: secondContent goes into the extra slot and
     * content into the content field. Invoke reads each one back from the matching place.
     */
    constructor(
        sliderState: BoxScope,
        modifier: Modifier,
        colors: SliderColors,
        interactionSource: EventChannel,
        content: ComposableLambda,
        secondContent: ComposableLambda,
        updateFlags: Int
    ) : this(1, sliderState, modifier, colors, interactionSource, secondContent, content, updateFlags)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val visibleState = receiver as MutableTransitionState
                val enter = style as EnterTransition
                val exit = state as ExitTransition
                val label = extra as String?
                val changed = RecomposeScopeHelpers.updateChangedFlags(updateFlags or 1)
                AnimatedVisibilityKt.AnimatedEnterExitImpl(
                    visibleState,
                    modifier,
                    enter,
                    exit,
                    label,
                    content,
                    composer,
                    changed
                )
            }

            else -> {
                val sliderState = receiver as BoxScope
                val colors = style as SliderColors
                val interactionSource = state as EventChannel
                val secondContent = extra as ComposableLambda
                val changed = RecomposeScopeHelpers.updateChangedFlags(updateFlags or 1)
                SliderColorsKt.SliderColor(
                    sliderState,
                    modifier,
                    colors,
                    interactionSource,
                    content,
                    secondContent,
                    composer,
                    changed
                )
            }
        }
    }
}
