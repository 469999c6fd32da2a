// Stand-ins for the Airship SDK's layout model (not served here; app/util6/MultiHolder.kt lays views out
// by it): how a view is aligned in its parent, its margins, and the sizes it is measured at.
package app.layoutmodel

import app.layoutspec.SizeSpec

enum class HorizontalAlignment { START, END, CENTER }

enum class VerticalAlignment { TOP, BOTTOM, CENTER }

class Alignment(@JvmField val horizontal: HorizontalAlignment, @JvmField val vertical: VerticalAlignment)

class Margins(@JvmField val top: Int, @JvmField val bottom: Int, @JvmField val start: Int, @JvmField val end: Int)

/** A size given in dp or as a fraction of the window. */
enum class DimensionUnit { PERCENT, ABSOLUTE }

/** A size as the view is measured: wrapping its content, a fraction of its parent, or in dp. */
enum class MeasureMode { AUTO, PERCENT, ABSOLUTE }

class Measure(@JvmField val mode: MeasureMode, private val amount: Float) {
    fun fraction(): Float = amount

    fun value(): Int = amount.toInt()
}

/** A bound on a size: [amount] is a fraction when [unit] is PERCENT, else dp. */
class Dimension(@JvmField val unit: Any, private val amount: Float) {
    fun fraction(): Float = amount

    fun value(): Int = amount.toInt()
}

/** A size with bounds on its width and height; a null bound leaves that side free. */
class BoundedSizeSpec(
    width: Measure,
    height: Measure,
    @JvmField val minWidth: Dimension?,
    @JvmField val maxWidth: Dimension?,
    @JvmField val minHeight: Dimension?,
    @JvmField val maxHeight: Dimension?,
) : SizeSpec(width, height)
