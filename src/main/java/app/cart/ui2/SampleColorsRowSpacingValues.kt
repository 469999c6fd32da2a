/*
 * Holds the fixed sizes of a row of sample color blocks and works out, for one list size and
 * screen density, how many blocks fit before three ellipsis dots must take the remaining room. The
 * dp sizes are turned into pixels through localDensity, so blockStride and contentWidth are fixed
 * at construction. Equality and hashing cover the constants, the ellipsis values, the list size
 * and the density.
 */
package app.cart.ui2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SampleColorsRowSpacingValues(
    val listSize: Int,
    val localDensity: Density
) {
    val rowHorizontalPadding = 16f.dp
    val blockSpacing: Dp = 6f.dp
    val blockSize: Dp = 32f.dp
    val maxNumberOfBlocks: Int = 6
    val ellipsesValues = EllipsesValues()
    /**
     * Pixels taken by one block plus the gap after it; at density 1 that is 32 + 6 = 38.
     */
    val blockStride = with(localDensity) { blockSize.toPx() + blockSpacing.toPx() }

    // Padding width minus the room taken by three ellipsis dots
    val contentWidth = with(localDensity) {
        rowHorizontalPadding.toPx() - (3 * (ellipsesValues.dotSize.dp.toPx() + ellipsesValues.dotSpacing.dp.toPx()))
    }

    /**
     * How many blocks a row [width] pixels wide shows: all of them when they fit, else as many as
     * leave room for the three ellipsis dots.
     */
    fun fittingCount(width: Int): Int {
        val spacing = with(localDensity) { blockSpacing.toPx() }
        // Adding one spacing allows for the last block having no trailing gap: at density 1, a
        // width of 222 gives (222 + 6) / 38 = 6 blocks.
        val all = ((width + spacing) / blockStride).toInt()
        // When every item fits, no dots are needed, so the full list size is returned.
        if (all >= listSize) return listSize
        val dots = with(localDensity) { 3 * (ellipsesValues.dotSize.dp.toPx() + ellipsesValues.dotSpacing.dp.toPx()) }
        // Otherwise the width of the dots is reserved first, and the coerce keeps the count
        // between 0 and listSize even when the width cannot hold the dots.
        return ((width - dots + spacing) / blockStride).toInt().coerceIn(0, listSize)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SampleColorsRowSpacingValues) return false
        return rowHorizontalPadding == other.rowHorizontalPadding &&
            blockSpacing == other.blockSpacing &&
            blockSize == other.blockSize &&
            maxNumberOfBlocks == other.maxNumberOfBlocks &&
            ellipsesValues == other.ellipsesValues &&
            listSize == other.listSize &&
            localDensity == other.localDensity
    }

    /**
     * Combines the same fields that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = rowHorizontalPadding.hashCode()
        result = 31 * result + blockSpacing.hashCode()
        result = 31 * result + blockSize.hashCode()
        result = 31 * result + maxNumberOfBlocks
        result = 31 * result + ellipsesValues.hashCode()
        result = 31 * result + listSize
        result = 31 * result + localDensity.hashCode()
        return result
    }

    override fun toString(): String =
        "SampleColorsRowSpacingValues(rowHorizontalPadding=$rowHorizontalPadding, blockSpacing=$blockSpacing, " +
            "blockSize=$blockSize, maxNumberOfBlocks=$maxNumberOfBlocks, ellipsesValues=$ellipsesValues, " +
            "listSize=$listSize, localDensity=$localDensity)"
}
