/*
 * Runs one of two composable bodies, chosen by the selector that each public constructor fixes.
 * Selector 0 holds a ModifierHolder and a Modifier, and calls the holder's Content with them.
 * Selector 1 holds a ColorHolder and a ComposableLambda, wraps the lambda in TextBlockContent, and
 * runs it under a LocalContentColor picked by enabled. The holder and content fields are typed Any
 * and cast back in invoke, so each must match what its selector expects.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.text.TextBlockContent
import kotlin.Function2
import kotlin.Unit

/**
 * Selector 0 restarts [ModifierHolder.Content]; selector 1 provides the holder's
 * content colour (enabled or disabled) around the given content.
 */
class ComposableBranchLambda private constructor(
    val selector: Int,
    val enabled: Boolean,
    val holder: Any,
    val content: Any,
) : Function2<Composer, Int, Unit> {
    /**
     * Sets selector 0; the changedFlags argument is not stored anywhere.
     */
    constructor(
        holder: ModifierHolder,
        enabled: Boolean,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(0, enabled, holder, modifier)

    constructor(
        holder: ColorHolder,
        enabled: Boolean,
        content: ComposableLambda,
    ) : this(1, enabled, holder, content)

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (selector) {
            0 ->
                (holder as ModifierHolder).Content(
                    enabled,
                    content as Modifier,
                    composer,
                    updateChangedFlags(1),
                )
            else -> {
                val holder = holder as ColorHolder
                // The body runs unless the low two bits of changed equal 0x2 while the composer is
                // skipping: changed = 2 with skipping true jumps to the group end, while changed =
                // 3 always runs.
                if (changed and 0x3 != 0x2 || !composer.skipping) {
                    composer.startReplaceableGroup(1264683960)
                    composer.endReplaceableGroup()
                    CompositionLocalProvider(
                        LocalContentColor provides (if (enabled) holder.contentColor else holder.disabledContentColor),
                        rememberComposableLambda(
                            -1728894036,
                            true,
                            TextBlockContent(content as ComposableLambda, 6),
                            composer,
                            54,
                        ),
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
