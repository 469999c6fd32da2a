/*
 * Supplies the content drawn inside the buttons that SaveToggleContent builds: kind 0 for the
 * filled button and any other kind for the outlined one. Both paths end in
 * ViewUtilsKt.SaveCtaContent with the stored enabled flag and shape.
 */
package unnamed

import app.colors.NamedItem
import app.ui.util.ViewUtilsKt
import app.coroutines3.q_2
import j1.n1_2
import util.fold.o_2
import v2.p_2

class ButtonContentLambda(
    @JvmField val enabled: Boolean,
    @JvmField val color: Long,
    @JvmField val shape: NamedItem,
    @JvmField val kind: Int,
) : Function3<n1_2, q_2, Int, Unit> {

    override fun invoke(boxScope: n1_2, composer: q_2, changed: Int) {
        when (kind) {
            // Content of the filled button
            0 -> {
                var flags = changed
                // Only when bits 0x6 of changed are clear is composer.f asked about boxScope,
                // adding 4 on true and 2 on false.
                if (changed and 0x6 == 0) {
                    flags = flags or if (composer.f(boxScope)) 4 else 2
                }
                if (composer.N(flags and 1, flags and 0x13 != 18)) {
                    val fallback = p_2.e
                    // The stored colour is only compared here: the content gets p_2.b when it
                    // equals p_2.e, and p_2.e otherwise.
                    val _color = if (color == fallback) p_2.b else fallback
                    val _modifier = androidx.compose.foundation.layout.a_2.l(boxScope.a(o_2.b), 12)
                    ViewUtilsKt.SaveCtaContent(enabled, _color, shape, _modifier, 8, composer, 0x6000)
                } else {
                    composer.Q()
                }
            }
            // Content of the outlined button
            else -> {
                if (composer.N(changed and 1, changed and 0x11 != 16)) {
                    val _modifier = androidx.compose.foundation.layout.c_2.r(o_2.b, 3)
                    // Unlike kind 0, this path passes the stored colour through unchanged.
                    ViewUtilsKt.SaveCtaContent(enabled, color, shape, _modifier, 4, composer, 0x6C00)
                } else {
                    composer.Q()
                }
            }
        }
    }
}
