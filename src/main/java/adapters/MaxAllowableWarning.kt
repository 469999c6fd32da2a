/*
 * Draws a warning card body into the given composer: a row holding a warning icon and a weighted
 * column with a title and a message, all in AppColors.warningText. peelAndStick picks between the
 * peel-and-stick and color chip strings at three points: the icon description, the title and the
 * message. The row and the column are each set up with the same node sequence as in
 * ColorChipSection. The two composer.p(true) calls at the end pair with their two composer.a0()
 * calls.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package adapters

import androidx.compose.foundation.layout.LayoutWeightElement
import app.coroutines3.q_2
import app.coroutines3.K
import app.coroutines3.N
import app.coroutines3.Q
import app.coroutines3.T
import app.coroutines3.W
import app.coroutines3.p
import c2.S
import c2.a0
import c2.k
import c2.k0
import c2.l
import com.evdarex.diy.R
import j1.k1_2
import j40.a0_2
import theme.AppColors
import app.theme.AppTypography
import unnamed.ComposeNodeHelpers
import x3.q0_2
import app.ui.lambda.e2_2
import app.ui.lambda.k6_2

/**
 * Card content warning that the order limit for peel-and-stick samples or color chips is reached.
 */
class MaxAllowableWarning(
    val peelAndStick: Boolean
) : y40.d_2<Any?, Any?, Any?, Any?> {

    /**
     * Only composerArg and changedArg are read, and scope is ignored. composerArg must be a q_2
     * and changedArg an Int, or the casts throw.
     */
    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as q_2
        val changed = changedArg as Int
        // The test masks changed with 0x11, so the second argument is false only when bit 4 is set
        // and bit 0 is clear (for example changed = 16 or 48) and true otherwise. If composer.N
        // returns false, the else branch calls composer.Q() and nothing below runs.
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
            val modifier = o2.o_2.b
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 16f
            )
            val verticalAlignment = o2.c_2.D0
            val rowPolicy = k1_2.a(j1.i_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = o2.a_2.c(composer, rowModifier)
            val nodeFactory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = m3.j_2.f
            c2.x_2.B(composer, rowPolicy, setMeasurePolicy)
            val setLocals = m3.j_2.e
            c2.x_2.B(composer, rowLocals, setLocals)
            val setKeyHash = m3.j_2.g
            // As in the row setup of ColorChipSection, the key hash is written only when
            // composer.S is set or composer.K() differs from the computed hash.
            if (composer.S || composer.K() != rowKeyHash) {
                ComposeNodeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = m3.j_2.d
            c2.x_2.B(composer, rowMaterialized, setModifier)
            val warningIcon = e0.c_2.z(R.drawable.ic_warning_32_dropcloth, composer, 0)
            val warningColor = AppColors.warningText
            val iconDescription: String
            // The description lookup is wrapped in composer.W with a constant unique to each
            // branch and followed by composer.p(false) on both paths. The title and message
            // choices below follow the same shape.
            if (peelAndStick) {
                composer.W(1223722175)
                iconDescription = e3.c_2.A(R.string.max_allowable_ps_reached, composer)
                composer.p(false)
            } else {
                composer.W(1223821220)
                iconDescription = e3.c_2.A(R.string.max_allowable_cc_reached, composer)
                composer.p(false)
            }
            // gap = 12 is reused for the icon padding, the title padding and the message padding.
            val gap = 12f
            e2_2.b(
                warningIcon, iconDescription, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, gap, 0.0f, 11),
                warningColor, composer, 384, 0
            )
            val columnPadded = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 8f, 7
            )
            // The weight is the literal 1.0, so this check is false and the message call is
            // skipped.
            if (!(1.0f > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero")
            }
            // Unlike the color chip card, there is no enclosing box: the weight with fill true
            // goes straight on the column, so the column takes the row width left after the icon.
            val columnModifier = columnPadded.then(LayoutWeightElement(1.0f, true))
            val columnPolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = o2.a_2.c(composer, columnModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, columnPolicy, setMeasurePolicy)
            c2.x_2.B(composer, columnLocals, setLocals)
            if (composer.S || composer.K() != columnKeyHash) {
                ComposeNodeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            c2.x_2.B(composer, columnMaterialized, setModifier)
            val title: String
            if (peelAndStick) {
                composer.W(1192462955)
                title = e3.c_2.A(R.string.peel_and_stick, composer)
                composer.p(false)
            } else {
                composer.W(1192561752)
                title = e3.c_2.A(R.string.color_chip, composer)
                composer.p(false)
            }
            val typography = AppTypography.typography
            val titleBase = typography.e
            val titleWeight = b4.t_2.A0
            val titleStyle = q0_2.a(titleBase, warningColor, a50.a_2.m(20), titleWeight, null, null, 0L, 0, 0L, null, 0, 16777208)
            k6_2.b(
                title, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, gap, 7), 0L, 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65532
            )
            val message: String
            if (peelAndStick) {
                composer.W(1193096161)
                // This uses the same resource pair as the icon description, so for a given
                // peelAndStick the visible message and the icon description carry the same text.
                message = e3.c_2.A(R.string.max_allowable_ps_reached, composer)
                composer.p(false)
            } else {
                composer.W(1193205002)
                message = e3.c_2.A(R.string.max_allowable_cc_reached, composer)
                composer.p(false)
            }
            val messageStyle = q0_2.a(typography.k, warningColor, a50.a_2.m(14), null, null, null, 0L, 0, a50.a_2.m(16), null, 0, 16646140)
            k6_2.b(
                message, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, gap, 0.0f, 11), 0L, 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, messageStyle, composer, 48, 0, 65532
            )
            // There is one call here for each composer.a0() call above, one made for the row and
            // one for the column.
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        // Returns a0_2.a whichever branch runs.
        return a0_2.a
    }
}
