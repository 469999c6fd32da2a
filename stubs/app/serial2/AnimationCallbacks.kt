// Stand-ins for renamed animation library types (app/adapters/MultiTypeAdapter.kt): the listener
// told when an animation starts, steps and ends, and the target it animates.
package app.serial2

interface AnimationListener {
    fun onAnimationStart(animation: Any?)

    fun onAnimationUpdate(source: Any?)

    fun onAnimationEnd(animation: Any?)
}

interface AnimationTarget
