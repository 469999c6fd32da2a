/*
 * Paints a row of equal-width colored blocks centered on evenly spaced stops across the slider
 * track, with an optional rounded backdrop slightly larger than the row. The first block's outer
 * corners and the last block's outer corners get an oversized radius, and the blocks in between
 * stay square.
 */
package adapters

import app.colors.NamedItem
import drawing.DrawTarget
import geometry.CornerValue
import graphics.PathBuilder
import graphics.Paths
import app.theme.ColorDefaults

class SegmentDrawer(
    val totalWidth: Float,
    val segmentCount: Int,
    val showBackground: Boolean,
    val segments: List<NamedItem>,
    val highlighted: Boolean,
) : (DrawTarget) -> Unit {
    override fun invoke(scope: DrawTarget) {
        // The draw size holds width in the high 32 bits and height in the low 32, the same layout
        // pack uses, so the low half is the height.
        val drawHeight = Float.fromBits((scope.size and 0xffffffffL).toInt())
        // Clamping to 1 keeps a single item from dividing by zero.
        val count = segmentCount.coerceAtLeast(1).toFloat()
        val gap = totalWidth / count
        val trackStrength = 2f
        // Blocks shift left by half a gap so each is centered on its stop: with width 300 and four
        // items, gap is 100 and blocks start at -50, 50, 150 and 250.
        val half = gap / trackStrength

        // Skipped while the reported width is zero.
        if (showBackground && totalWidth != 0f) {
            // Background behind all segments, enlarged by one pixel unit on each side
            val path = Paths.create()
            val topLeft = pack(0.0f - scope.toPx(1f) - half, 0.0f - scope.toPx(1f))
            // Same example, with one unit as 1 px: left edge -51 and width 4 × 100 + 2 = 402, so
            // the backdrop reaches one unit past the outer blocks on each side.
            val size = pack(
                segments.size * gap + scope.toPx(1f) * trackStrength,
                drawHeight + scope.toPx(1f) * trackStrength,
            )
            val rect = com.bumptech.glide.f_2.h(topLeft, size)
            val fullRadius = pack(Float.MAX_VALUE, Float.MAX_VALUE)
            PathBuilder.addRoundRect(
                path,
                com.facebook.imagepipeline.nativecode.b.e(rect, fullRadius, fullRadius, fullRadius, fullRadius)
            )
            DrawTarget.fillPath(
                scope,
                path,
                if (highlighted) ColorDefaults.BRIGHT_BACKGROUND else ColorDefaults.DIM_BACKGROUND,
                null,
                60,
            )
        }
        val lastIndex = segments.size - 1
        segments.forEachIndexed { i, mark ->
            val segmentLeft = (if (segmentCount > 0) i / count else 0f) * totalWidth - half
            // The first and last segments get full radii on one side each
            val r = when (i) {
                // With a single item, index 0 matches here first, so only its first-side corners
                // are rounded.
                0 -> Pair(CornerValue(pack(Float.MAX_VALUE, Float.MAX_VALUE)), CornerValue(0L))
                lastIndex -> Pair(CornerValue(0L), CornerValue(pack(Float.MAX_VALUE, Float.MAX_VALUE)))
                else -> Pair(CornerValue(0L), CornerValue(0L))
            }
            val path = Paths.create()
            val rect = com.bumptech.glide.f_2.h(pack(segmentLeft, 0.0f), pack(gap, drawHeight))
            val first = r.first.packed
            val second = r.second.packed
            PathBuilder.addRoundRect(
                path,
                com.facebook.imagepipeline.nativecode.b.e(rect, first, second, second, first)
            )
            DrawTarget.fillPath(scope, path, mark.color, null, 60)
        }
    }

    // Packs two floats into one long, the first in the high 32 bits.
    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
