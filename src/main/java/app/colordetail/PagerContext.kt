/*
 * Supplies the bodies for three-argument callbacks. By kind, payload is cast to a color detail, a
 * settings function, an account, a currency formatter, a plain string or coroutine objects. For
 * the composable kinds 0, 1, 2, 3 and 5, p1 to p3 are cast to a layout scope, a composer and a
 * changed Int. Each of those kinds tests changed, then either emits content or calls Q. Kinds that
 * emit nodes repeat one sequence: capture the hash and locals, call a0(), call k or k0 depending
 * on S, apply the policy, locals, hash and modifier through the m3.j_2 setters, emit the children,
 * then call p(true). Kinds 4 and 6 and the fallback only act on payload.
 */
package app.colordetail

import app.account3.AccountState
import account.Valid
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import app.colors.BasicColorDetails
import com.evdarex.diy.R
import app.ui.util3.CurrencyFormatter
import settings.SettingsCards
import app.theme.AppTypography
import app.theme.ColorDefaults
import ui.WrapRef
import java.util.Locale
import app.ui.lambda.k6_2

/**
 * Card contents and coroutine release callbacks, chosen by [kind].
 */
class PagerContext(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : y40.d_2 {

    /**
     * Fixes kind 6 and stores the mutex argument as payload; extra is discarded.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(mutex: t50.c_2, extra: t50.b) : this(6, mutex)

    /**
     * Each branch ends at the shared return Unit. A payload or argument whose type does not fit
     * the kind throws ClassCastException.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val dataClass: BasicColorDetails = payload as BasicColorDetails
                val insets: ColumnScope = p1 as ColumnScope
                val composer = p2 as c2.q_2
                val changed = p3 as Int
                // Mask 0x11 replaces the 3 used elsewhere: the second argument is false only when
                // bits 0 and 4 of changed give 16. For example, changed = 18 gives 18 and 0x11 =
                // 16, so false, while 17 gives 17, so true.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Card box: full width, height PagerDimens.cardHeight, filled with the item's
                    // backgroundColor, then 16f applied through a_2.l.
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(
                                androidx.compose.foundation.layout.c_2.c(o2.o_2.b, 1.0f),
                                PagerDimens.cardHeight,
                            ),
                            dataClass.backgroundColor,
                            v2.m.a,
                        ),
                        16f,
                    )
                    val columnPolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
                    val hashCode = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = o2.a_2.c(composer, modifier)
                    val nodeFactory = m3.j_2.b
                    // Emit the column node and apply its policy, locals, key hash and modifier
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    c2.x_2.B(composer, columnPolicy, m3.j_2.f)
                    c2.x_2.B(composer, locals, m3.j_2.e)
                    val setHash = m3.j_2.g
                    if (composer.S || composer.K() != hashCode) {
                        unnamed.j_2.z(hashCode, composer, hashCode, setHash)
                    }
                    c2.x_2.B(composer, materialized, m3.j_2.d)
                    val color = dataClass.color
                    // The first line shows the identifier after WrapRef.validate, and the second
                    // shows the name with weight C0. Both use typography k in the item's own
                    // color.
                    val s = WrapRef.validate(dataClass.identifier)
                    val typo = AppTypography.typography
                    k6_2.b(
                        s, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        x3.q0_2.a(typo.k, color, 0L, null, null, null, 0L, 0, 0L, null, 0, 16777214),
                        composer, 0, 0, 65534
                    )
                    val name = dataClass.name
                    val st = x3.q0_2.a(typo.k, color, 0L, null, null, null, 0L, 0, 0L, null, 0, 16777214)
                    k6_2.b(
                        name, null, 0L, 0L, b4.t_2.C0, 0L, null, null, 0L, 0, false, 0, 0,
                        st, composer, 196608, 0, 65502
                    )
                    // Pairs with the a0() above, so both text calls land inside the card column.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }

            1 -> {
                // The function payload goes to SettingsCardContent as it is; the column scope in
                // p1 is cast but not used.
                val dataClass1 = payload as Function1<*, *>
                val insets2: ColumnScope = p1 as ColumnScope
                val composer = p2 as c2.q_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    SettingsCards.SettingsCardContent(dataClass1, composer, 0)
                } else {
                    composer.Q()
                }
            }

            2 -> {
                val account: AccountState = payload as AccountState
                val insets3: ColumnScope = p1 as ColumnScope
                val composer = p2 as c2.q_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // A header row filled with headerBackground holds a column with the logo over
                    // the account name. A surface-filled body column with the code image and the
                    // member number follows it.
                    val l = ColorDefaults.headerBackground
                    val a = v2.m.a
                    val base = o2.o_2.b
                    val modifier1 = androidx.compose.foundation.a_2.b(base, l, a)
                    val rowPolicy = j1.k1_2.a(j1.i_2.e, o2.c_2.D0, composer, 6)
                    val hashCode = composer.T.hashCode()
                    val locals = composer.l()
                    val rowModifier = o2.a_2.c(composer, modifier1)
                    val nodeFactory = m3.j_2.b
                    // Header row node
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = m3.j_2.f
                    c2.x_2.B(composer, rowPolicy, setPolicy)
                    val setLocals = m3.j_2.e
                    c2.x_2.B(composer, locals, setLocals)
                    val setHash = m3.j_2.g
                    if (composer.S || composer.K() != hashCode) {
                        unnamed.j_2.z(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = m3.j_2.d
                    c2.x_2.B(composer, rowModifier, setModifier)

                    // The inner column reuses nodeFactory and the setters taken for the row, with
                    // its own hash and locals.
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                    val arrangement = j1.i_2.c
                    val columnPolicy = j1.v_2.a(arrangement, o2.c_2.G0, composer, 0)
                    val hashCode1 = composer.T.hashCode()
                    val locals1 = composer.l()
                    val columnModifier1 = o2.a_2.c(composer, columnModifier)
                    // Column holding the logo and the account name
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    c2.x_2.B(composer, columnPolicy, setPolicy)
                    c2.x_2.B(composer, locals1, setLocals)
                    if (composer.S || composer.K() != hashCode1) {
                        unnamed.j_2.z(hashCode1, composer, hashCode1, setHash)
                    }
                    c2.x_2.B(composer, columnModifier1, setModifier)
                    // The 20f value is shared by the logo modifier and the name modifier.
                    val size1 = 20f
                    val logoModifier = androidx.compose.foundation.layout.a_2.l(base, size1)
                    gt.a_2.a(
                        e0.c_2.z(R.drawable.logo_with_text, composer, 0), "logo", logoModifier,
                        null, null, 0.0f, null, composer, 432, 120
                    )
                    val nameModifier = androidx.compose.foundation.layout.a_2.l(base, size1)
                    val name2 = account.name
                    val typo = AppTypography.typography
                    val titleStyle = typo.j
                    val titleWeight = b4.t_2.y0
                    val titleSize = a50.a_2.m(36)
                    val titleLineHeight = a50.a_2.m(40)
                    val s = ColorDefaults.surface
                    // Name style: surface color against the header background, size 36, line
                    // height 40, weight y0.
                    val st = x3.q0_2.a(
                        titleStyle, s, titleSize, titleWeight, null, null, 0L, 0, titleLineHeight, null, 0,
                        16646136
                    )
                    k6_2.b(
                        name2, nameModifier, 0L, 0L, null, 0L, null, i4.k_2(5), 0L, 0, false, 0, 0,
                        st, composer, 48, 0, 65020
                    )
                    // The first p(true) pairs with the inner column's a0(), the second with the
                    // row's, so the body column below is a sibling of the row.
                    composer.p(true)
                    composer.p(true)

                    val bodyModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.a_2.b(base, s, a), 1.0f
                    )
                    // The body column uses the same arrangement as the inner column, but with
                    // alignment H0 and the flag value 48.
                    val bodyPolicy = j1.v_2.a(arrangement, o2.c_2.H0, composer, 48)
                    val hashCode2 = composer.T.hashCode()
                    val locals2 = composer.l()
                    val bodyModifier1 = o2.a_2.c(composer, bodyModifier)
                    // Column holding the code image and the member number
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    c2.x_2.B(composer, bodyPolicy, setPolicy)
                    c2.x_2.B(composer, locals2, setLocals)
                    if (composer.S || composer.K() != hashCode2) {
                        unnamed.j_2.z(hashCode2, composer, hashCode2, setHash)
                    }
                    c2.x_2.B(composer, bodyModifier1, setModifier)
                    val dateCreated = account.daySegment
                    val qrCodeBitmap = account.qrCodeBitmap
                    if (qrCodeBitmap == null) {
                        // W gets a different key in each branch, and the p(false) after the if
                        // follows whichever branch ran.
                        composer.W(488873260)
                    } else {
                        composer.W(488873261)
                        // Drawn only when the account has a bitmap; it fills the width, and
                        // daySegment's toString() is passed as its second argument.
                        gt.a_2.b(
                            v2.d_2(qrCodeBitmap),
                            dateCreated.toString(),
                            androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                            composer, 384, 248
                        )
                    }
                    composer.p(false)
                    val numberModifier = androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, 32f, 7)
                    // Only a Valid daySegment yields text, built from the literal prefix and its
                    // number by b1.m1_2.k; any other value gives an empty string, and the Text
                    // node is still emitted.
                    val text = if (dateCreated is Valid) b1.m1_2.k("PrireVan #", dateCreated.number) else ""
                    val numberStyle = typo.k
                    val numberWeight = b4.t_2.A0
                    val numberSize = a50.a_2.m(14)
                    val numberLineHeight = a50.a_2.m(16)
                    k6_2.b(
                        text, numberModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        x3.q0_2.a(
                            numberStyle, ColorDefaults.onSurface, numberSize, numberWeight, null, null, 0L, 0,
                            numberLineHeight, null, 0, 16646136
                        ),
                        composer, 48, 0, 65532
                    )
                    // Pairs with the body column's a0() and ends the header card.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }

            3 -> {
                val dataClass2: CurrencyFormatter = payload as CurrencyFormatter
                val insets4: ColumnScope = p1 as ColumnScope
                val composer = p2 as c2.q_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Formats the fixed amount 3.95, then uppercases it with Locale.ROOT so the
                    // result does not depend on the device locale.
                    val text1 = dataClass2.formatCurrency(3.95).uppercase(Locale.ROOT)
                    val labelStyle = AppTypography.typography.h
                    val weight = b4.t_2.C0
                    val fontSize = a50.a_2.m(12)
                    val letterSpacing = a50.a_2.m(1)
                    val style = x3.q0_2.a(
                        labelStyle, ColorDefaults.onSurface, fontSize, weight, null, null, letterSpacing, 0, 0L,
                        null, 0, 16777080
                    )
                    k6_2.b(
                        text1, androidx.compose.foundation.layout.a_2.n(o2.o_2.b, 4f, 0.0f, 2), 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65532
                    )
                } else {
                    composer.Q()
                }
            }

            4 -> {
                // Passes the Throwable from p1 to the payload callback; p2 and p3 are not read.
                val plain = payload as l00.c_2
                val plain2: Throwable = p1 as Throwable
                plain.invoke(plain2)
            }

            5 -> {
                val text2: String = payload as String
                val insets5: RowScope = p1 as RowScope
                val composer = p2 as c2.q_2
                val changed = p3 as Int
                // Text in a row scope, styled like kind 6 of ComposableTextLambda: the q read
                // through composer.j(z1.t0_2.a), size 14, line height 20, weight A0.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val style = AppTypography.typography.e
                    val fontSize = a50.a_2.m(14)
                    val lineHeight = a50.a_2.m(20)
                    val weight = b4.t_2.A0
                    val letterSpacing = a50.a_2.l(0.1)
                    k6_2.b(
                        text2, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        x3.q0_2.a(
                            style, (composer.j(z1.t0_2.a) as z1.q0_2).q, fontSize, weight, null, null,
                            letterSpacing, 0, lineHeight, null, 0, 16646008
                        ),
                        composer, 0, 0, 65534
                    )
                } else {
                    composer.Q()
                }
            }

            6 -> {
                val dataClass3 = payload as t50.c_2
                // Sets the B0 slot of the payload to null, then calls i(null) on it; none of the
                // arguments is read.
                t50.c_2.B0.set(dataClass3, null)
                dataClass3.i(null)
            }

            else -> {
                // Fallback for kind 7 and any other unlisted value, negative values included:
                // payload must be a t50.h_2, and d() is called on it.
                val plain3 = payload as t50.h_2
                plain3.d()
            }
        }
        return Unit
    }
}
