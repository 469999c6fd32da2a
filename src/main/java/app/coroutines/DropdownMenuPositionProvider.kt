/*
 * Computes a popup's offset relative to its anchor. It tries a fixed list of vertical candidates,
 * then a list of horizontal ones, and from each list takes the first offset that keeps the popup
 * inside the window, or the last candidate when none fits. contentOffset packs two floats as bit
 * patterns. Its high 32 bits become, through density, the offset for topAnchored and
 * bottomAnchored, and its low 32 bits the offset for leftAnchored, rightAnchored and
 * centerHorizontal. The two chosen offsets are packed into one Long, passed with the popup size to
 * onPositionCalculated, then returned.
 */
package app.coroutines

import app.coroutines.f1_2
import app.coroutines.g1_2
import app.coroutines.l_2
import app.coroutines.p0_2
import app.coroutines.q0_2
import app.animation.m1_2
import j4.g_2
import j4.k_2
import n4.a0_2
import n4.c_2
import app.ui.lambda.k2_2

/**
 * Candidate objects are built once at construction, so a changed offset or density needs a new
 * instance.
 */
class DropdownMenuPositionProvider(
    @JvmField
    val contentOffset: Long,
    @JvmField
    val density: j4.c_2,
    @JvmField
    val onPositionCalculated: c_2
) : a0_2 {

    /**
     * This is the required gap at both edges in the horizontal check, and it is passed to both
     * edge-aligned fallbacks.
     */
    @JvmField
    val verticalMargin = density.k0(k2_2.a)

    @JvmField
    val topAnchored: a2.k_2

    @JvmField
    val bottomAnchored: a2.k_2

    init {
        // Example: contentOffset = (bits of 8f shl 32) or bits of 4f gives 8f here and 4f in the
        // second init block, each passed through density.k0.
        val horizontalOffset = density.k0(java.lang.Float.intBitsToFloat((contentOffset shr 32).toInt()))
        topAnchored = a2.k_2(o2.c_2.G0, o2.c_2.G0, horizontalOffset)
        bottomAnchored = a2.k_2(o2.c_2.I0, o2.c_2.I0, horizontalOffset)
    }

    @JvmField
    val centerAboveAnchor = f1_2(o2.a_2.c)

    @JvmField
    val centerBelowAnchor = f1_2(o2.a_2.d)

    @JvmField
    val leftAnchored: l_2

    @JvmField
    val rightAnchored: l_2

    @JvmField
    val centerHorizontal: l_2

    init {
        val verticalOffset = density.k0(java.lang.Float.intBitsToFloat((contentOffset and 0xFFFFFFFF).toInt()))
        leftAnchored = l_2(o2.c_2.D0, o2.c_2.F0, verticalOffset)
        rightAnchored = l_2(o2.c_2.F0, o2.c_2.D0, verticalOffset)
        centerHorizontal = l_2(o2.c_2.E0, o2.c_2.D0, verticalOffset)
    }

    @JvmField
    val horizontalStartAlign = g1_2(o2.c_2.D0, verticalMargin)

    @JvmField
    val horizontalEndAlign = g1_2(o2.c_2.F0, verticalMargin)

    override fun a(
        anchorBounds: k_2,
        windowSize: Long,
        layoutDirection: j4.m,
        popupContentSize: Long
    ): Long {
        // The fallback depends on which half of the window anchorBounds.a() falls in, compared on
        // the high 32 bits.
        val verticalStrategy = when ((anchorBounds.a() shr 32) < ((windowSize shr 32) / 2)) {
            true -> centerAboveAnchor
            else -> centerBelowAnchor
        }

        val verticalCandidates = listOf<p0_2>(
            topAnchored, bottomAnchored, verticalStrategy
        )

        // The sequence is lazy, so candidates after the first accepted one are never computed.
        // Example: with a window high half of 1000 and a popup of 300, topAnchored at 800 fails
        // since 800 + 300 > 1000, while bottomAnchored at 200 passes and is used.
        val yOffset = verticalCandidates.asSequence()
            .mapIndexed { index, candidate ->
                val offset = candidate.a(
                    anchorBounds,
                    windowSize,
                    (popupContentSize shr 32).toInt(),
                    layoutDirection
                )
                index to offset
            }
            .firstOrNull { (index, offset) ->
                // 마지막 전략이면 무조건 선택, 아니면 화면 내 포함 여부 검사
                index == verticalCandidates.lastIndex ||
                        (offset >= 0 && offset + (popupContentSize shr 32).toInt() <= (windowSize shr 32))
            }
            ?.second ?: 0

        // The same split is made on the low 32 bits to choose start or end alignment.
        val horizontalStrategy = when ((anchorBounds.a() and 0xFFFFFFFF).toInt() < (windowSize and 0xFFFFFFFF).toInt() / 2) {
            true -> horizontalStartAlign
            else -> horizontalEndAlign
        }

        val horizontalCandidates = listOf<q0_2>(
            leftAnchored, rightAnchored, centerHorizontal, horizontalStrategy
        )

        // A horizontal fit needs verticalMargin clear at both edges. With a window low half of
        // 500, a margin of 16 and a popup of 200, offset 320 fails since 520 > 484, while 100
        // passes.
        val xOffset = horizontalCandidates.asSequence()
            .mapIndexed { index, candidate ->
                val offset = candidate.a(
                    anchorBounds,
                    windowSize,
                    (popupContentSize and 0xFFFFFFFF).toInt()
                )
                index to offset
            }
            .firstOrNull { (index, offset) ->
                // 마지막 전략이면 무조건 선택, 아니면 여백 확인
                index == horizontalCandidates.lastIndex ||
                        (offset >= verticalMargin &&
                                offset + (popupContentSize and 0xFFFFFFFF).toInt() <= (windowSize and 0xFFFFFFFF).toInt() - verticalMargin)
            }
            ?.second ?: 0

        // xOffset is masked to 32 bits so a negative value cannot spill sign bits into yOffset;
        // for example y = 2 and x = -1 give 0x00000002FFFFFFFF.
        val result = (yOffset.toLong() shl 32) or (xOffset.toLong() and 0xFFFFFFFF)
        // The callback runs on every call, before the result is returned.
        onPositionCalculated.invoke(anchorBounds, ya.a_2.d(result, popupContentSize))
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DropdownMenuPositionProvider) {
            return false
        }
        // Equality uses the constructor values plus verticalMargin; the candidate objects are not
        // compared.
        return this.contentOffset == other.contentOffset &&
                this.density == other.density &&
                this.verticalMargin == other.verticalMargin &&
                this.onPositionCalculated == other.onPositionCalculated
    }

    override fun hashCode(): Int {
        val offsetHash = this.contentOffset.hashCode()
        val densityHash = this.density.hashCode()
        val margin = this.verticalMargin
        val callbackHash = this.onPositionCalculated.hashCode()
        // The hash uses the same four values that equals compares, with 31 as the multiplier.
        return m1_2.B(margin, (offsetHash * 31 + densityHash) * 31, 31) + callbackHash
    }

    /**
     * contentOffset is printed through g_2.a rather than as the raw Long.
     */
    override fun toString(): String =
        "DropdownMenuPositionProvider(contentOffset=" + g_2.a(this.contentOffset) +
                ", density=" + this.density +
                ", verticalMargin=" + this.verticalMargin +
                ", onPositionCalculated=" + this.onPositionCalculated + ")"
}
