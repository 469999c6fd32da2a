/*
 * Places one placeable at the origin of a layout scope, with kind choosing the placement call:
 * place, placeRelative or placeWithLayer. Kind 6 does its own placement so that, in non-Ltr
 * layouts, it can align the child with the right edge.
 */
package app.animation

import app.camera.state.LayoutScope
import app.camera.state.Placeable
import app.unit.IntOffset
import app.unit.LayoutDirection

class LayoutPlacementLambda(private val placeable: Placeable, private val kind: Int) :
    (LayoutScope) -> Unit {
    override fun invoke(p1: LayoutScope) {
        when (kind) {
            0, 1, 2 -> LayoutScope.place(p1, placeable, 0, 0)
            3, 4, 5 -> LayoutScope.placeRelative(p1, placeable, 0, 0)
            6 -> {
                // A parent width of zero takes the plain branch even when the direction is not
                // Ltr.
                if (p1.layoutDirection() != LayoutDirection.Ltr && p1.width() != 0) {
                    // Mirror the x position inside the parent width for right-to-left layouts.
                    val x = p1.width() - placeable.width
                    val y = 0
                    LayoutScope.handleMotionFrameOfReferencePlacement(p1, placeable)
                    // The packed offset holds x in the high 32 bits and y in the low 32. With a
                    // parent width of 100 and a placeable width of 40, x is 60, giving 60 shl 32,
                    // which apparentToRealOffset then shifts.
                    placeable.placeAt(
                        IntOffset.plus(
                            (y.toLong() and 0xffffffffL) or ((x - y).toLong() shl 32),
                            placeable.apparentToRealOffset
                        ),
                        0.0f,
                        null
                    )
                } else {
                    LayoutScope.handleMotionFrameOfReferencePlacement(p1, placeable)
                    placeable.placeAt(IntOffset.plus(0L, placeable.apparentToRealOffset), 0.0f, null)
                }
            }

            7, 8 -> LayoutScope.placeRelative(p1, placeable, 0, 0)
            9 -> LayoutScope.placeWithLayer(p1, placeable, 0, 0)
            10, 11 -> LayoutScope.place(p1, placeable, 0, 0)
            12, 13, 14 -> LayoutScope.placeRelative(p1, placeable, 0, 0)
            15, 16 -> LayoutScope.place(p1, placeable, 0, 0)
            17 -> LayoutScope.placeRelative(p1, placeable, 0, 0)
            else -> LayoutScope.place(p1, placeable, 0, 0)
        }
    }
}
