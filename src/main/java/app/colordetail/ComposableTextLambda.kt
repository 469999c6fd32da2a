/*
 * Binds one text string to a two-argument composable callback and, by kind, either hands it to a
 * text composable from another screen or draws it inline. Kinds 0 to 5, 8 and 9 and the fallback
 * delegate to named composables. Kinds 6 and 7 build their text style in place, and kind 7 also
 * wraps the text in a bordered, filled row node. In every branch p1 must be the c2.q_2 composer
 * and p2 an Int, or the casts throw ClassCastException.
 */
package app.colordetail

import account.SignInForm
import colorgrid.CardColorGrid
import display.ValueDisplays
import form.FormInputs
import profile.SettingsContent
import search.ColorSearch
import app.theme.AppTypography
import app.theme.ColorDefaults
import ui.CardModifiers
import app.ui.lambda.k6_2

class ComposableTextLambda(
    @JvmField val text: String?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any> {

    /**
     * Drops the middle Int, so this builds the same object as the primary constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(text: String?, unused: Int, kind: Int) : this(text, kind)

    override fun invoke(p1: Any?, p2: Any?): Any {
        // Delegating branches pass E(1) rather than the cast p2, so the flag argument the callee
        // receives never depends on p2.
        when (kind) {
            0 -> {
                val shadowPadding1 = p1 as c2.q_2
                val changed1: Int = p2 as Int
                ColorTitles.CardDescriptionText(text, shadowPadding1, c2.x_2.E(1))
            }

            1 -> {
                val shadowPadding2 = p1 as c2.q_2
                val changed2: Int = p2 as Int
                CardColorGrid.ColorNameRow(text, shadowPadding2, c2.x_2.E(1))
            }

            2 -> {
                val shadowPadding3 = p1 as c2.q_2
                val changed3: Int = p2 as Int
                CardColorGrid.FavoritesSection(text, shadowPadding3, c2.x_2.E(1))
            }

            3 -> {
                val shadowPadding4 = p1 as c2.q_2
                val changed4: Int = p2 as Int
                SettingsContent.AccountSection(text, shadowPadding4, c2.x_2.E(1))
            }

            4 -> {
                val shadowPadding5 = p1 as c2.q_2
                val changed5: Int = p2 as Int
                ColorSearch.SearchBar(text, shadowPadding5, c2.x_2.E(1))
            }

            5 -> {
                val shadowPadding6 = p1 as c2.q_2
                val changed6: Int = p2 as Int
                ValueDisplays.StatusLabel(text, shadowPadding6, c2.x_2.E(1))
            }

            6 -> {
                val shadowPadding7 = p1 as c2.q_2
                val changed7: Int = p2 as Int
                // Text is emitted only when N returns true; its second argument is false when the
                // low two bits of changed are 2, for example changed = 6.
                if (shadowPadding7.N(changed7 and 1, (changed7 and 3) != 2)) {
                    val titleStyle = AppTypography.typography.j
                    val fontSize = a50.a_2.m(24)
                    val lineHeight = a50.a_2.m(32)
                    val letterSpacing = a50.a_2.m(0)
                    // Copies titleStyle with size 24, line height 32 and spacing 0. In the slot
                    // where kind 7 passes a color, it passes the q read through
                    // composer.j(z1.t0_2.a).
                    val style = x3.q0_2.a(
                        titleStyle, (shadowPadding7.j(z1.t0_2.a) as z1.q0_2).q, fontSize, null, null, null,
                        letterSpacing, 0, lineHeight, null, 0, 16646012
                    )
                    k6_2.b(
                        text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, shadowPadding7, 0, 0, 65534
                    )
                } else {
                    shadowPadding7.Q()
                }
                return Unit
            }

            7 -> {
                val shadowPadding8 = p1 as c2.q_2
                val changed8: Int = p2 as Int
                if (shadowPadding8.N(changed8 and 1, (changed8 and 3) != 2)) {
                    // Full-width modifier, passed through c_2.p with 3 and through
                    // CardModifiers.cardStyle, then filled with ColorDefaults.surface.
                    val background = androidx.compose.foundation.a_2.b(
                        CardModifiers.cardStyle(
                            androidx.compose.foundation.layout.c_2.p(
                                androidx.compose.foundation.layout.c_2.c(o2.o_2.b, 1.0f), 3
                            )
                        ),
                        ColorDefaults.surface,
                        v2.m.a,
                    )
                    val t = ColorDefaults.onSurface
                    // One v2.p_2.b(t, 0.38f) value sets both this border and the text style below,
                    // so the two match only while both use 0.38f.
                    val stroke = fo.a_2.a(v2.p_2.b(t, 0.38f), 1.5f)
                    val shape = r1.g_2.a(2)
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        fc.a_2.j(background, stroke.a, stroke.b, shape), 16f
                    )
                    val alignment = o2.c_2.E0
                    val rowPolicy = j1.k1_2.a(j1.i_2.a, alignment, shadowPadding8, 48)
                    // Hash and locals are captured before a0() and then applied to the node that
                    // a0() starts.
                    val hashCode = shadowPadding8.T.hashCode()
                    val locals = shadowPadding8.l()
                    val materialized = o2.a_2.c(shadowPadding8, modifier)
                    val nodeFactory = m3.j_2.b
                    // Emit the bordered row node and apply its policy, locals, key hash and modifier
                    shadowPadding8.a0()
                    if (shadowPadding8.S) {
                        shadowPadding8.k(nodeFactory)
                    } else {
                        shadowPadding8.k0()
                    }
                    c2.x_2.B(shadowPadding8, rowPolicy, m3.j_2.f)
                    c2.x_2.B(shadowPadding8, locals, m3.j_2.e)
                    val setHash = m3.j_2.g
                    // z runs when S is true or when K() differs from the captured hash; if S is
                    // false and the hash is unchanged, the call is skipped.
                    if (shadowPadding8.S || shadowPadding8.K() != hashCode) {
                        unnamed.j_2.z(hashCode, shadowPadding8, hashCode, setHash)
                    }
                    c2.x_2.B(shadowPadding8, materialized, m3.j_2.d)
                    val style = x3.q0_2.a(
                        AppTypography.typography.j, v2.p_2.b(t, 0.38f), 0L, null, null, null, 0L, 0, 0L, null,
                        0, 16777214
                    )
                    k6_2.b(
                        text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, shadowPadding8, 0, 0, 65534
                    )
                    // Pairs with the a0() above; the text emitted between them goes into the
                    // bordered row, so this call must follow k6_2.b.
                    shadowPadding8.p(true)
                } else {
                    shadowPadding8.Q()
                }
                return Unit
            }

            8 -> {
                val shadowPadding9 = p1 as c2.q_2
                val changed9: Int = p2 as Int
                FormInputs.FormInputRow(text, shadowPadding9, c2.x_2.E(1))
            }

            9 -> {
                val shadowPadding10 = p1 as c2.q_2
                val changed10: Int = p2 as Int
                SignInForm.SignInTitle(text, shadowPadding10, c2.x_2.E(1))
            }

            else -> {
                val shadowPadding11 = p1 as c2.q_2
                val changed11: Int = p2 as Int
                // Catches every kind not matched above, including negative values.
                SignInForm.SignInMessage(text, shadowPadding11, c2.x_2.E(1))
            }
        }
        return Unit
    }
}
