// Bridges for obfuscated names (app/cart/ui2/ConfigurableLambda.kt), Compose's semantics: u_2.a the
// Android key TestTagsAsResourceId, e_2() the live region mode Polite, and a key's a(receiver, value),
// which sets that property on the receiver.
package u3

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object u_2 {
    @JvmField
    val a: SemanticsPropertyKey<Boolean> = SemanticsPropertiesAndroid.TestTagsAsResourceId
}

fun e_2(): LiveRegionMode = LiveRegionMode.Polite

@Suppress("UNCHECKED_CAST")
fun SemanticsPropertyKey<*>.a(receiver: SemanticsPropertyReceiver, value: Any?) =
    receiver.set(this as SemanticsPropertyKey<Any?>, value)
