/*
 * Measures its child at the incoming constraints and reports the child's size and constraints to
 * measureBlock. When the returned target differs from stateHolder's current one, it stores that
 * target in targetState and applies the paired value. stateHolder and measureBlock are lateinit
 * and must be assigned before the first measure. The layout keeps the child's measured size.
 */
package app.coroutines

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.profile.ProfileRepository

internal class SizeAnimationNode : Modifier.Node(), LayoutModifierNode {
    lateinit var stateHolder: ProfileRepository
    lateinit var measureBlock: Function2<IntSize, Constraints, Pair<*, *>>
    lateinit var placeable: f1.z0_2
    /**
     * Becomes true after a lookahead measure and stays true until onDetach, so later lookahead
     * passes skip measureBlock while normal passes still run it.
     */
    var hasMeasured: Boolean = false

    override fun onDetach() {
        hasMeasured = false
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        if (!isLookingAhead || !hasMeasured) {
            val callback = measureBlock
            val items = callback.invoke(IntSize(placeable.width, placeable.height), constraints)
            // The first element must be a TargetState, or the cast throws; the second element goes
            // to the holder untyped.
            val actualPair = items.first as TargetState
            val expectedPair = items.second
            val holder = stateHolder
            if (holder.currentTarget() != actualPair) {
                @Suppress("UNCHECKED_CAST")
                (holder.targetState as c2.j1_2<Any?>).value = actualPair
                val scopedEvent = holder.scopedEvent as ScopedEvent
                val block = DispatchLambda(1, holder, expectedPair)
                val mutex = scopedEvent.mutex
                // Runs the update under the lock when it is free, otherwise applies it directly.
                val locked = mutex.f()
                if (locked) {
                    try {
                        block.invoke()
                    } finally {
                        mutex.i(null)
                    }
                }
                if (!locked) {
                    holder.applyTarget(expectedPair)
                }
            }
        }
        hasMeasured = isLookingAhead || hasMeasured
        return layout(placeable.width, placeable.height, emptyMap(), PlacementLambda(this, this@SizeAnimationNode, placeable, 1))
    }
}
