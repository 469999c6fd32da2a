/*
 * Lays out a card row holding a 48-unit circular QR icon, a spacer and caller-supplied content,
 * emitting each layout node through the composer directly. The row and the nested icon box go
 * through the same steps. Each computes a measure policy, the composer's key hash, its locals and
 * the materialized modifier. It then branches on composer.S between composer.k(createNode) and
 * composer.k0(), and applies each value through an m3.j_2 setter. The icon box is nested inside
 * the row, so the image, spacer and content must keep this order.
 */
package app.account3

import com.evdarex.diy.R
import components.ImageComponents
import j1.k1_2
import modifier.CircleLayoutPolicy
import theme.AppColors

/**
 * Card content: a full-width row with the QR icon drawn inside a filled circle, a small spacer and then [content].
 */
class QrCodeCard(
    @JvmField val content: k2.c_2,
    @JvmField val alpha: Float,
) : y40.d_2 {

    /**
     * Returns j40.a0_2.a on both paths. When composer.N(changed and 1, (changed and 0x11) != 16)
     * is false, no layout is emitted and only composer.Q() runs.
     */
    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as j1.y_2
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 0x11) != 16)) {
            val arrangement = j1.i_2.a
            val baseModifier = o2.o_2.b
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                16f,
            )
            val rowPolicy = k1_2.a(arrangement, o2.c_2.E0, composer, 54)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = o2.a_2.c(composer, rowModifier)
            val createNode = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = m3.j_2.f
            c2.x_2.B(composer, rowPolicy, setMeasurePolicy)
            val setLocals = m3.j_2.e
            c2.x_2.B(composer, rowLocals, setLocals)
            val setKeyHash = m3.j_2.g
            // The key-hash setter runs only when composer.S is true or composer.K() differs from
            // the hash just read, so an unchanged hash is not written again.
            if (composer.S || composer.K() != rowKeyHash) {
                unnamed.j_2.z(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = m3.j_2.d
            c2.x_2.B(composer, rowMaterialized, setModifier)

            // Icon box: 48 wide, filled circle background
            val iconSize = androidx.compose.foundation.layout.c_2.n(baseModifier, 48f)
            val circleColor = AppColors.iconCircleBackground
            val boxModifier = androidx.compose.ui.layout.a_2.b(
                androidx.compose.foundation.a_2.b(iconSize, circleColor, r1.g_2.a),
                CircleLayoutPolicy(1),
            )
            val boxPolicy = j1.o_2.d(o2.c_2.y0, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = o2.a_2.c(composer, boxModifier)
            composer.a0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.k0()
            }
            // The box reuses the createNode and setter values read for the row, so both nodes go
            // through identical setup.
            c2.x_2.B(composer, boxPolicy, setMeasurePolicy)
            c2.x_2.B(composer, boxLocals, setLocals)
            if (composer.S || composer.K() != boxKeyHash) {
                unnamed.j_2.z(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            c2.x_2.B(composer, boxMaterialized, setModifier)
            ImageComponents.LabeledImage(
                e0.c_2.z(R.drawable.ic_qr_active, composer, 0),
                null,
                null,
                null,
                null,
                alpha,
                null,
                composer,
                48,
                92,
            )
            // This call comes after the image and before the spacer, so the image belongs to the
            // icon box. The spacer and content belong to the row, which ends at the second
            // composer.p(true).
            composer.p(true)

            j1.c_2.d(composer, androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, 0.0f, 4f, 0.0f, 11))
            // content is invoked with this composer and 0, not with the changed value received
            // above.
            content.invoke(composer, 0)
            composer.p(true)
        } else {
            composer.Q()
        }
        return j40.a0_2.a
    }
}
