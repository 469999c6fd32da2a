// Stand-in for a Compose animatable offset (renamed): its current value, set at once or animated to.
// No frames are drawn here, so an animation ends on its target at once.
package motion

import geometry.PackedOffset

class OffsetAnimator(initial: PackedOffset) {
    private var value: PackedOffset = initial

    fun currentValue(): Any = value

    suspend fun snapTo(target: PackedOffset) {
        value = target
    }

    suspend fun animateTo(target: PackedOffset) {
        value = target
    }
}
