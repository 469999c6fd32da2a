/*
 * Holds two suspend helpers. One awaits frames in a loop while its scope is active, handing each
 * frame a ScaleLambda built from the transition. The other forwards a target value and a spec to
 * the holder's runner.
 */
package app.animation2

import app.coroutines.ScaleLambda
import app.coroutines3.ComposerKt
import app.holders.FloatAnimationHolder
import app.scopes.CoroutineScopeHolder
import app.scopes.stillActive
import kotlin.coroutines.coroutineContext

suspend fun CoroutineScopeHolder.collectScaleFloats(transition: LoopingTransition) {
    // The scale factor is read once before the loop, so every frame uses the same value.
    val scale: Float = SampleType.scaleFactor(context())
    while (stillActive()) {
        ComposerKt.frameClock(coroutineContext).awaitFrame(ScaleLambda(transition, scale))
    }
}

suspend fun FloatAnimationHolder.animateValue(data: Float, animationSpec: MotionSpec) {
    (runner as AnimationRunner).runTo(data, animationSpec)
}
