// Stand-in for a Compose offset animation's launched block (renamed): animates to the new offset.
package animation

import geometry.PackedOffset
import kotlinx.coroutines.CoroutineScope
import motion.OffsetAnimator

class OffsetAnimationTask(val animator: OffsetAnimator, val target: Long, completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animator.animateTo(PackedOffset(target))
}
