/*
 * Composes the save toggle. It gathers change flags for its three arguments and keeps a
 * ToggleSaveClick as the click handler across recompositions. It then emits a layout node around
 * the button and picks an outlined or a full-width filled button from saved, each with
 * ButtonContentLambda content. ButtonContentLambda receives isOn, not saved, as its enabled flag.
 */
package unnamed

import app.colors.NamedItem
import app.coroutines3.q_2
import app.coroutines3.x_2
import j1.g1_2
import j1.o_2
import util.fold.r_2
import app.ui.lambda.n3_2
import app.ui.lambda.y_2

class SaveToggleContent(
    @JvmField val onToggle: Function1<*, *>,
    @JvmField val modifier: r_2,
    @JvmField val saved: Boolean,
    @JvmField val color: Long,
    @JvmField val text: NamedItem,
) : Function5<Boolean, () -> Unit, () -> Unit, q_2, Int, Unit> {

    override fun invoke(
        isOn: Boolean,
        onSave: () -> Unit,
        onUnsave: () -> Unit,
        composer: q_2,
        changed: Int,
    ) {
        // Each argument has its own bit slot in changed (0x6, 0x30, 0x180). A slot left at zero is
        // filled from the composer; for example, onSave adds 32 when composer.h returns true and
        // 16 otherwise.
        var flags = if (changed and 0x6 == 0) {
            (if (composer.g(isOn)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            flags = flags or if (composer.h(onSave)) 32 else 16
        }
        if (changed and 0x180 == 0) {
            flags = flags or if (composer.h(onUnsave)) 256 else 128
        }
        // 0x493 is 1171, so the second argument is false only when the masked bits are exactly
        // 1170: bits 1, 4, 7 and 10 set and bit 0 clear.
        if (composer.N(flags and 1, flags and 0x493 != 1170)) {
            val inputsChanged =
                ((flags and 0xe) == 4) or ((flags and 0x380) == 256) or ((flags and 0x70) == 32)
            val callback = onToggle
            val mustRemember = inputsChanged or composer.f(callback)
            var remembered = composer.K()
            if (mustRemember || remembered === c2.k_2.a) {
                // Note the argument order: onUnsave comes before onSave.
                val click = ToggleSaveClick(0, onUnsave, onSave, callback, isOn)
                composer.h0(click)
                remembered = click
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            val measurePolicy = o_2.d(o2.c_2.u0, false)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val factory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            x_2.B(composer, measurePolicy, m3.j_2.f)
            x_2.B(composer, locals, m3.j_2.e)
            val setKeyHash = m3.j_2.g
            // The key hash is written when composer.S holds or when the stored value differs from
            // it.
            if (composer.S || composer.K() != keyHash) {
                OutlinedCalls.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            x_2.B(composer, materialized, m3.j_2.d)
            // Outlined button unless [saved]; then a full-width filled button
            if (!saved) {
                // Each branch starts with a W call taking its own number and ends with p(false);
                // the p(true) after the branches follows the a0 call above.
                composer.W(756329689)
                val shape = r1.g_2.a(8)
                val border = fo.a_2.a(color, 1.5f)
                val padding = 11.5f
                n3_2.i(
                    onClick, null, false, shape, null, border, g1_2(padding, padding, padding, padding),
                    k2.h_2.d(1244515741, ButtonContentLambda(isOn, color, text, 1), composer), composer, 817889280
                )
                composer.p(false)
            } else {
                composer.W(756947860)
                val fullWidth = androidx.compose.foundation.layout.c_2.c(o2.o_2.b, 1.0f)
                val zero = 0f
                val padding = g1_2(zero, zero, zero, zero)
                n3_2.b(
                    onClick, fullWidth, false, r1.g_2.a(8), y_2.a(color, 0L, color, 0L, composer, 10), null, null,
                    padding, k2.h_2.d(833633654, ButtonContentLambda(isOn, color, text, 0), composer), composer,
                    817889328, 356
                )
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.Q()
        }
    }
}
