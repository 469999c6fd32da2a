package app.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.runtime.callComposable

/**
 * The tag that names which form field an input model serves (first name, email, address line 1,
 * postal code, ...). Each field's tag is one shared instance, except the postal code's, which
 * carries its locale, and a custom field's, which carries its label.
 */
abstract class SearchComposables {
    /** The form pieces of SearchComposables.kt as the Java screens call them, with the composer passed by hand. */
    companion object {
        /** LabeledSection: [label] over [content], on [backgroundColor] (a packed colour); bit 1 of defaults keeps its modifier, bit 4 its padding. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun labeledSection(
            modifier: ((Modifier) -> Modifier)?, backgroundColor: Long, horizontalPadding: Float,
            label: String, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
        ) = callComposable(composer) {
            LabeledSection(
                modifier = modifier ?: { it },
                backgroundColor = Color(backgroundColor.toULong()),
                horizontalPadding = if (defaults and 4 != 0) 0.dp else horizontalPadding.dp,
                label = label,
            ) { content(currentComposer, 0) }
        }

        /** A read-only value, shown in its surface (TextSurface). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun valueText(text: String, composer: Composer, changed: Int) = callComposable(composer) { TextSurface(text) }
    }
}
