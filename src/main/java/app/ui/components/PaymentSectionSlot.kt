/*
 * Holds seven slot bodies, selected by kind. Kinds 0, 1, 4, 5 and any unmatched value only check
 * their scope type and run content once composer.N approves the changed flags. Kind 2 builds a
 * payment-details section: a full-width header row with a payment icon and an uppercase title,
 * followed by a full-width box that runs content. Each of these two nodes begins with composer.a0
 * and ends with composer.p(true), and it sets its measure policy, locals, key hash and modifier in
 * that order. Kind 3 reads an image painter's state and sends it to the placeholder, to content.f,
 * or to ya.a_2.g.
 */
package app.ui.components

import app.theme.AppTypography
import app.theme.ColorDefaults
import c2.*
import com.evdarex.diy.R
import images.ImagePlaceholders
import j1.k1_2
import androidx.compose.foundation.layout.RowScope as n1_2
import androidx.compose.foundation.layout.ColumnScope as y_2
import java.util.Locale
import unnamed.j_2
import x3.q0_2
import app.ui.lambda.e2_2
import app.ui.lambda.k6_2

/**
 * content is called as content.invoke(composer, 0) in most kinds, but kind 3 calls content.f with
 * the image scope and state.
 */
class PaymentSectionSlot(
    val kind: Int,
    val content: app.collections.ComposableLambda
) : y40.d_2<Any?, Any?, Any?, Any?> {
    /**
     * Each scope cast only checks the type, so a scope of another type throws ClassCastException.
     */
    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // top app bar scope, only checked
                scope as n1_2
                val composer = composerArg as q_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            1 -> {
                // card scope, only checked
                scope as y_2
                val composer = composerArg as q_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            2 -> {
                // card scope, only checked
                scope as y_2
                val composer = composerArg as q_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = o2.o_2.b
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // The value 16 is used both as the row's horizontal padding and as the spacing
                    // passed to j1.i_2.g.
                    val horizontalPadding = 16f
                    // Pads the full-width modifier by 16 through a_2.n, then passes 20 as the
                    // second value to a_2.p.
                    val headerModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.n(fullWidth, horizontalPadding, 0.0f, 2),
                        0.0f, 20f, 0.0f, 0.0f, 13
                    )
                    val alignment = o2.c_2.E0
                    val rowPolicy = k1_2.a(j1.i_2.g(horizontalPadding), alignment, composer, 54)
                    // The key hash is taken before the node opens. It is written through j_2.z
                    // only when composer.S is true or composer.K() returns a different value, so
                    // an unchanged hash is not rewritten.
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = o2.a_2.c(composer, headerModifier)
                    val constructor = m3.j_2.b
                    // header row: payment icon and section title
                    composer.a0()
                    // When composer.S is true, the node is built from constructor; otherwise
                    // composer.k0 is called. The box below repeats this same pattern.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = m3.j_2.f
                    x_2.B(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = m3.j_2.e
                    x_2.B(composer, rowLocals, setLocals)
                    val setKeyHash = m3.j_2.g
                    if (composer.S || composer.K() != rowKeyHash) {
                        j_2.z(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = m3.j_2.d
                    x_2.B(composer, rowModifier, setModifier)
                    e2_2.b(e0.c_2.z(R.drawable.ic_payment, composer, 0), "", null, ColorDefaults.iconTint, composer, 48, 4)
                    // Locale.ROOT keeps the uppercasing the same on every device locale. For
                    // example, a Turkish locale would otherwise turn "i" into a dotted capital.
                    val header = e3.c_2.A(R.string.payment_details_section_header, composer).uppercase(Locale.ROOT)
                    val titleStyle = AppTypography.typography.i
                    // The title style is copied with font size 14, a value of 1, and line height
                    // 20, and q0_2.a applies them.
                    val fontSize = a50.a_2.m(14)
                    val lineHeight = a50.a_2.m(20)
                    k6_2.b(
                        header, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        q0_2.a(titleStyle, 0L, fontSize, null, null, null, a50.a_2.m(1), 0, lineHeight, null, 0, 16646013),
                        composer, 0, 0, 65534
                    )
                    // The row ends here, so the box that follows is a sibling of the header, not a
                    // child of it.
                    composer.p(true)
                    // full-width box holding the section content
                    val boxModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val boxPolicy = j1.o_2.d(o2.c_2.u0, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = o2.a_2.c(composer, boxModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    x_2.B(composer, boxPolicy, setMeasurePolicy)
                    x_2.B(composer, boxLocals, setLocals)
                    if (composer.S || composer.K() != boxKeyHash) {
                        j_2.z(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    x_2.B(composer, boxMaterialized, setModifier)
                    // content runs only after the box's modifier is set, so it is placed inside
                    // the box.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
            3 -> {
                // The placeholder is read on every call, including calls that are skipped.
                val placeholder = ImagePlaceholders.placeholder
                val imageScope = scope as r8.r_2
                val composer = composerArg as q_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(imageScope)) 4 else 2
                }
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    // The painter state is read through x_2.n and its value is cast to a nullable
                    // coil3 AsyncImagePainter.State.
                    val state = x_2.n(imageScope.painter.state, composer).value as coil3.compose.AsyncImagePainter.State?
                    if (state !is r8.e_2) {
                        if (state is r8.f_2) {
                            composer.W(1611065525)
                            composer.p(false)
                            composer.W(1576407562)
                            ya.a_2.g(imageScope, null, null, null, null, 0.0f, false, composer, changed and 0xe)
                        } else if (state is r8.d_2) {
                            composer.W(1576403106)
                            content.f(imageScope, state, composer, changed and 0xe)
                            composer.p(false)
                            composer.W(1611065525)
                        } else {
                            if (state !is r8.c_2) {
                                // A null state also reaches this point, because it matches none of
                                // the four types, so it throws NoWhenBranchMatchedException.
                                throw NoWhenBranchMatchedException()
                            }
                            composer.W(1576407562)
                            ya.a_2.g(imageScope, null, null, null, null, 0.0f, false, composer, changed and 0xe)
                        }
                    } else {
                        composer.W(1576397282)
                        placeholder.f(imageScope, state, composer, changed and 0xe)
                        composer.p(false)
                        composer.W(1611065525)
                    }
                    composer.p(false)
                } else {
                    composer.Q()
                }
                return Unit
            }
            4 -> {
                // card scope, only checked
                scope as y_2
                val composer = composerArg as q_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            // Kind 5 and every unmatched kind, including negative ones, run the same lazy-item
            // body.
            5 -> {
                // lazy item scope, only checked
                scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as q_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
            else -> {
                // lazy item scope, only checked
                scope as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as q_2
                val changed = changedArg as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.Q()
                }
                return Unit
            }
        }
    }
}
