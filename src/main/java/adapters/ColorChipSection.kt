/*
 * Packs four unrelated two-argument callbacks into one Function2 object. The mode value chosen at
 * construction picks the branch that invoke runs, and payload and the boolean field are cast or
 * passed according to that branch. Mode 0 builds the color chip card as nested row, box and column
 * nodes inside the given composer. Mode 1 is a delimiter search over a character sequence, while
 * mode 2 and every other mode hand their payload and the boolean straight to other composables.
 * Only mode 1 returns its own value; all other modes return a0_2.a.
 */
package adapters

import androidx.compose.foundation.layout.LayoutWeightElement
import app.coroutines3.q_2
import cart.SampleModel
import com.evdarex.diy.R
import app.collection.group.GroupState
import j1.k1_2
import j40.a0_2
import app.account3.LabeledDetailsRow
import app.account3.SignInScreensKt
import theme.AppColors
import app.theme.AppTypography
import unnamed.ComposeNodeHelpers
import x3.q0_2
import app.ui.lambda.k6_2

/**
 * Shared two-argument lambda; [mode] selects which body runs.
 */
class ColorChipSection(
    val mode: Int,
    val payload: Any?,
    val quebecAvailable: Boolean
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that drops its Int argument and reorders the rest, so
     * ColorChipSection(p, 5, 1, true) gives the same field values as ColorChipSection(1, p, true).
     */
    constructor(payload: Any?, ignored: Int, mode: Int, quebecAvailable: Boolean) : this(mode, payload, quebecAvailable)

    /**
     * Callers must pass arguments that match mode; for mode 0 that is a SampleModel payload, a q_2
     * and an Int, and any other types make the casts below throw ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                // Color chip info row: icon, title, measurement, order limit and optional Quebec notice
                val sample = payload as SampleModel
                val composer = first as q_2
                val changed = second as Int
                // Only the lowest two bits of changed feed this test. The second argument is false
                // just when they equal 2 (for example changed = 6) and true for 0, 1 or 3. When
                // composer.N returns false, the else branch calls composer.Q() and none of the
                // layout below runs.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val modifier = o2.o_2.b
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val padding = 16f
                    // The row spans the full width (fraction 1.0) and gets 16 of padding; the same
                    // padding value is reused as the first padding argument of the text box.
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, padding)
                    val verticalAlignment = o2.c_2.D0
                    val rowPolicy = k1_2.a(j1.i_2.a, verticalAlignment, composer, 48)
                    // The row, box and column are each set up with the same sequence: a hash from
                    // composer.T, locals from composer.l(), a materialized modifier,
                    // composer.a0(), then k(nodeFactory) or k0() depending on composer.S, then the
                    // c2.x_2.B and key-hash updates. The three copies differ only in the policy
                    // and modifier they pass.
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
                    // The key-hash setter runs only when composer.S is set or composer.K() returns
                    // a value different from the hash computed above; otherwise the stored hash is
                    // left alone.
                    if (composer.S || composer.K() != rowKeyHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = m3.j_2.d
                    c2.x_2.B(composer, rowMaterialized, setModifier)
                    // The icon receives sample.isSelected as its last argument; this is the only
                    // place the SampleModel is read.
                    SectionComposables.DrawableIcon(R.drawable.ic_color_chip_32, 0, composer, sample.isSelected)
                    val boxPadded = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), padding, 0.0f, 0.0f, 8f, 6
                    )
                    // The weight is the literal 1.0, so this test is false and the message call is
                    // skipped.
                    if (!(1.0f > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill true gives the text box the row width left over
                    // after the icon.
                    val boxModifier = boxPadded.e(LayoutWeightElement(1.0f, true))
                    val topStart = o2.c_2.u0
                    val boxPolicy = j1.o_2.d(topStart, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = o2.a_2.c(composer, boxModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    c2.x_2.B(composer, boxPolicy, setMeasurePolicy)
                    c2.x_2.B(composer, boxLocals, setLocals)
                    if (composer.S || composer.K() != boxKeyHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    c2.x_2.B(composer, boxMaterialized, setModifier)
                    val columnFillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val boxScope = androidx.compose.foundation.layout.b.a
                    // The column is aligned with topStart, the same alignment given to the box's
                    // own policy.
                    val columnModifier = boxScope.a(columnFillWidth, topStart)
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
                    val title = e3.c_2.A(R.string.color_chip, composer)
                    val typography = AppTypography.typography
                    val titleBase = typography.e
                    val titleWeight = b4.t_2.A0
                    val titleSize = a50.a_2.m(20)
                    val textColor = AppColors.primaryText
                    // The title style uses primaryText color, size a50.a_2.m(20) and weight
                    // b4.t_2.A0 on top of typography.e. The body styles below use typography.k at
                    // size 14 with line height 16.
                    val titleStyle = q0_2.a(titleBase, textColor, titleSize, titleWeight, null, null, 0L, 0, 0L, null, 0, 16777208)
                    k6_2.b(
                        title, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, 12f, 7), 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65532
                    )
                    val measurement = e3.c_2.A(R.string.color_chips_measurement, composer)
                    val bodyStyle = q0_2.a(
                        typography.k, textColor, a50.a_2.m(14), null, null, null, 0L, 0, a50.a_2.m(16), null, 0,
                        16646140
                    )
                    val smallGap = 4f
                    k6_2.b(
                        measurement, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, smallGap, 7), 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 65532
                    )
                    // The order limit is not read from the sample: the literal 10 is the format
                    // argument for max_allowable_per_order.
                    k6_2.b(
                        e3.c_2.B(R.string.max_allowable_per_order, arrayOf<Any>(10), composer), null, 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        q0_2.a(
                            typography.k, textColor, a50.a_2.m(14), null, null, null, 0L, 0, a50.a_2.m(16), null, 0,
                            16646140
                        ), composer, 0, 0, 65534
                    )
                    // The Quebec notice is shown only when quebecAvailable is false. Both branches
                    // pass their own constant to composer.W, and both reach the composer.p(false)
                    // after the if.
                    if (!quebecAvailable) {
                        composer.W(-742621760)
                        val noticeModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, smallGap, 0.0f, 0.0f, 13)
                        val notice = e3.c_2.A(R.string.quebec_not_available, composer)
                        val noticeBase = typography.k
                        val noticeSize = a50.a_2.m(14)
                        val noticeLineHeight = a50.a_2.m(16)
                        k6_2.b(
                            notice, noticeModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            q0_2.a(noticeBase, textColor, noticeSize, null, b4.p_2(1), null, 0L, 0, noticeLineHeight, null, 0, 16646132),
                            composer, 48, 0, 65532
                        )
                    } else {
                        composer.W(-747718811)
                    }
                    composer.p(false)
                    // Three composer.p(true) calls follow in total, one for each composer.a0()
                    // call made for the row, box and column. The separator is issued after the
                    // first of them.
                    composer.p(true)
                    // The separator is positioned through boxScope.a with o2.c_2.w0, the same
                    // scope call used earlier for the column with topStart.
                    SectionComposables.SectionSeparator(boxScope.a(modifier, o2.c_2.w0), composer, 0, 0)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            1 -> {
                // Finds the next delimiter and reports its index with a length of one
                val delimiters = payload as CharArray
                val sequence = first as CharSequence
                val startIndex = second as Int
                // The fourth argument reuses quebecAvailable, so in this mode the boolean is an
                // option for h50.z_2.B rather than a Quebec setting.
                val index = h50.z_2.B(sequence, delimiters, startIndex, quebecAvailable)
                // A negative index means no match and returns null directly, while a match at
                // index 7 returns j40.k_2(7, 1). This is the only branch that skips the final
                // return.
                return if (index < 0) null else j40.k_2(index, 1)
            }
            2 -> {
                // Mode 2 passes the GroupState, the boolean field and c2.x_2.E(49) as the changed
                // value. The composer comes from first, and second is unused.
                val state = payload as GroupState
                val composer = first as q_2
                val updatedChanged = c2.x_2.E(49)
                com.facebook.imagepipeline.nativecode.b.g(state, quebecAvailable, composer, updatedChanged)
            }
            else -> {
                // Any mode other than 0, 1 or 2, including negatives, lands here and needs a
                // LabeledDetailsRow payload; it passes c2.x_2.E(1) as changed.
                val row = payload as LabeledDetailsRow
                val composer = first as q_2
                val updatedChanged = c2.x_2.E(1)
                SignInScreensKt.DetailsRowItem(row, quebecAvailable, composer, updatedChanged)
            }
        }
        // Modes 0, 2 and the default branch all return a0_2.a.
        return a0_2.a
    }
}
