// Bridge for renamed library names (app/core2/ServiceHelper.kt): Compose animation's float animation
// and spring specs, and stand-ins for its per-dimension animations and visibility thresholds (internal
// to Compose).
package animation

typealias FloatAnimation = androidx.compose.animation.core.FloatAnimationSpec
typealias FloatSpring = androidx.compose.animation.core.FloatSpringSpec

/** One animation per dimension of a vector. */
interface AnimationSet {
    fun get(i: Int): FloatAnimation
}

/** The threshold under which each dimension counts as settled. */
interface ThresholdVector {
    fun size(): Int
    fun valueAt(i: Int): Float
}
