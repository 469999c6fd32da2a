/*
 * Holds every argument of one TextBlock call and replays that call with the given composer each
 * time it is invoked. The changed argument of invoke is ignored. The stored changedFlags gets bit
 * 0 set before it goes through updateChangedFlags, while defaultFlags is passed through unchanged
 * as default, so both flag sets come from the captured call.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.ui.lambda.TextBlock
import kotlin.Function1
import kotlin.Function2
import kotlin.Unit

/**
 * Restart lambda that re-invokes [TextBlock] with the captured arguments,
 * forcing the changed flags so the call is recomposed.
 */
class ComposableParamsLambda(
    val source: AnnotatedString,
    val state: Modifier,
    val startOffset: Long,
    val endOffset: Long,
    val minHeight: Long,
    val maxHeight: Long,
    val maxLines: Int,
    val singleLine: Boolean,
    val minLines: Int,
    val imeAction: Int,
    val annotations: Map<String, Any?>,
    val onValueChange: Function1<String, Unit>,
    val visualTransformation: TextStyle,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The call is fully qualified and uses named arguments, so each stored field reaches the
        // TextBlock parameter of the same name. For example, changedFlags 0x10 becomes 0x11 before
        // updateChangedFlags.
        app.ui.lambda.TextBlock(
            source = source,
            state = state,
            startOffset = startOffset,
            endOffset = endOffset,
            minHeight = minHeight,
            maxHeight = maxHeight,
            maxLines = maxLines,
            singleLine = singleLine,
            minLines = minLines,
            imeAction = imeAction,
            annotations = annotations,
            onValueChange = onValueChange,
            visualTransformation = visualTransformation,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            default = defaultFlags,
        )
    }
}
