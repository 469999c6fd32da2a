// Bridge for u3.m and u3.k_2, names in no artifact: Compose's Modifier.semantics and the semantics
// property receiver, whose m sets a property (semantics.ScopedWorker's key) to a value.
package u3

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object m {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (Any) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(k_2(this)) }

    /** The same with the block untyped (com/bumptech/glide/f_2.kt's remembered SemanticsBlock). */
    @JvmStatic
    @JvmName("aUntyped")
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        a(modifier, mergeDescendants, properties as (Any) -> Unit)
}

class k_2(private val receiver: SemanticsPropertyReceiver) {
    fun m(key: semantics.ScopedWorker, value: Any?) = receiver.set(key.key, value)
}
