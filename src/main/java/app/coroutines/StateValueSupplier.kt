/*
 * Derives values from the repository's anchors and state holders, with mode choosing one of five
 * results. Mode 0 returns the anchors and mode 1 pairs them with the target value. Mode 2 picks
 * the closest anchor in the direction of the offset, mode 3 gives the fraction covered between two
 * anchor positions, and any other mode uses computeTarget. Each call reads the states afresh, so
 * the result follows the latest offset and values.
 */
package app.coroutines

import app.coroutines3.ProfileRepository
import kotlin.math.absoluteValue

/**
 * Supplies a value from [source] according to [mode].
 */
class StateValueSupplier(
    val source: ProfileRepository,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> return source.anchors()
            1 -> {
                val pagesSnapshot = source.anchors()
                val reference = source.targetValueState.value
                return Pair(pagesSnapshot, reference)
            }
            2 -> {
                // A non-null drag target wins; otherwise the offset decides, and a NaN offset
                // falls back to the current value.
                var cachedPagePixels = source.dragTargetState.value
                if (cachedPagePixels == null) {
                    val flingVelocityPxPerSecond = source.offsetState.floatValue
                    val dragPagePixels = source.currentValueState
                    if (!flingVelocityPxPerSecond.isNaN()) {
                        val dragPagePixelsValue = dragPagePixels.value
                        val layoutSnapshot = source.anchors()
                        val defaultPageSizePx = layoutSnapshot.positionOf(dragPagePixelsValue)
                        if (
                            defaultPageSizePx != flingVelocityPxPerSecond &&
                            !defaultPageSizePx.isNaN()
                        ) {
                            // The search direction follows where the offset lies relative to the
                            // current value's position, e.g. position 0 with offset 120 searches
                            // with true and offset -30 with false; an equal or NaN position, or no
                            // anchor found, keeps the current value.
                            if (defaultPageSizePx < flingVelocityPxPerSecond) {
                                cachedPagePixels = layoutSnapshot.closestAnchor(
                                    flingVelocityPxPerSecond,
                                    true,
                                )
                                if (cachedPagePixels != null) return cachedPagePixels
                            } else {
                                cachedPagePixels = layoutSnapshot.closestAnchor(
                                    flingVelocityPxPerSecond,
                                    false,
                                )
                                if (cachedPagePixels != null) return cachedPagePixels
                            }
                        }

                        return dragPagePixelsValue
                    }
                    return dragPagePixels.value
                }
                return cachedPagePixels
            }
            3 -> {
                val rawFractionValue = source.currentValueState
                val currentPageLocalPosition = source.anchors().positionOf(rawFractionValue.value)
                val pageRangeRightPixels = source.anchors().positionOf(source.closestValueState.value)
                // The range spans from the position of the current value to the position of the
                // closest value.
                val pageRangeSizePixels = pageRangeRightPixels - currentPageLocalPosition
                val fractionFromRange =
                    if (pageRangeSizePixels.absoluteValue.let { !it.isNaN() } &&
                        pageRangeSizePixels.absoluteValue > 1e-6f
                    ) {
                        val rawCurrentPositionPixels = source.requireOffset()
                        // For example, positions 0 and 200 with offset 50 give 0.25; results below
                        // 1e-6 become 0 and results above 0.999999 become 1, which also clamps
                        // values outside the range.
                        val biasedFraction =
                            (rawCurrentPositionPixels - currentPageLocalPosition) /
                                pageRangeSizePixels
                        when {
                            biasedFraction < 1e-6f -> 0f
                            biasedFraction > 0.999999f -> 1f
                            else -> biasedFraction
                        }
                    } else {
                        1f
                    }

                return fractionFromRange
            }
            else -> {
                // Any mode other than 0 to 3 lands here: a drag target wins, a NaN offset gives
                // the current value, and otherwise computeTarget receives the offset, 0.0f and the
                // current value.
                var interpolatedPagePixels = source.dragTargetState.value
                if (interpolatedPagePixels == null) {
                    val flingVelocityPxPerSecond = source.offsetState.floatValue
                    val dragPagePixels = source.currentValueState
                    if (flingVelocityPxPerSecond.isNaN()) {
                        interpolatedPagePixels = dragPagePixels.value
                    } else {
                        val dragPagePixelsValue = dragPagePixels.value
                        interpolatedPagePixels = source.computeTarget(
                            flingVelocityPxPerSecond,
                            0.0f,
                            dragPagePixelsValue,
                        )
                    }
                }
                return interpolatedPagePixels
            }
        }
    }
}
