/*
 * Lets work continue while the scrollable can reach the index from the position held in the shared
 * ref, which is read again on each check.
 */
package scroll.fling

import condition.Condition
import kotlin.jvm.internal.Ref

class ScrollCondition(
    private val scrollable: ScrollableState,
    private val positionRef: Ref.ObjectRef<ScrollPosition>,
    private val index: Int
): Condition {
    override fun canContinue(): Boolean = scrollable.canScrollTo(positionRef.element, index)
}
