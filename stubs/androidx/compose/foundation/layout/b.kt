package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Bridge for an obfuscated name: a is Box's scope (align a child within the Box). */
object b {
    @JvmField
    val a = Scope

    object Scope {
        private val box = Class.forName("androidx.compose.foundation.layout.BoxScopeInstance")
            .getField("INSTANCE").get(null) as BoxScope

        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(box) { modifier.align(alignment) }
    }
}
