/*
 * Wraps content in a box whose modifier slides it vertically as the animated-visibility scope
 * enters and exits. The enter and exit sides each build a keyframes animation, remembered and
 * rebuilt whenever key changes, plus a slide offset function created once and kept. The two
 * transitions go to animateEnterExit, whose modifier is set on a reusable box node along with a
 * top-start measure policy, composition locals and the key hash. Content is then invoked inside
 * that node before it is closed.
 */
package app.color2

import animation.AnimatedVisibilityScope
import animation.EnterSpec
import animation.ExitSpec
import app.animation.SlideSpec
import animation.TransitionParts
import animation.VerticalSlideOffset
import animationcore.AnimationSpecs
import callbacks.SlideOffsetLambda
import app.collections.ComposableLambda
import lambdas.KeyframesInit
import layout.BoxLayout
import node.ComposeNodeSetters
import app.coroutines3.Composer
import app.coroutines3.ComposerEmpty
import app.coroutines3.ComposerKt
import ui.Alignment
import util.fold.ColumnLayout
import unnamed.Util

class AnimatedVisibilityContent(
    val key: Int,
    val content: ComposableLambda
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // enter and exit specs are remembered per key
        val keyChanged = composer.changed(key)
        // The four remember steps below run in a fixed order and read stored values in that order,
        // so reordering them or skipping one would give a step another step's value.
        var enterKeyframes = composer.rememberedValue()
        if (keyChanged || enterKeyframes == ComposerEmpty.EMPTY) {
            // Rebuilt when key changed or nothing is stored yet. Enter passes 4 and exit passes 5
            // to KeyframesInit.
            enterKeyframes = KeyframesInit(key, 4)
            composer.updateRememberedValue(enterKeyframes)
        }
        val enterAnimation = AnimationSpecs.keyframes(enterKeyframes as Function1<Any?, Unit>)
        var enterOffset = composer.rememberedValue()
        // Unlike the keyframes, the offset function is not tied to key, so a key change keeps the
        // same offset.
        if (enterOffset == ComposerEmpty.EMPTY) {
            enterOffset = SlideOffsetLambda(21)
            composer.updateRememberedValue(enterOffset)
        }
        val enterOffsetY = enterOffset as Function1<Int, Int>
        androidx.compose.animation.c_2.a
        val enterSlide = VerticalSlideOffset(enterOffsetY, 2)
        val enterTransition = EnterSpec(TransitionParts(slide = SlideSpec(enterSlide, enterAnimation)))

        val exitKeyChanged = composer.changed(key)
        var exitKeyframes = composer.rememberedValue()
        if (exitKeyChanged || exitKeyframes == ComposerEmpty.EMPTY) {
            exitKeyframes = KeyframesInit(key, 5)
            composer.updateRememberedValue(exitKeyframes)
        }
        val exitAnimation = AnimationSpecs.keyframes(exitKeyframes as Function1<Any?, Unit>)
        var exitOffset = composer.rememberedValue()
        if (exitOffset == ComposerEmpty.EMPTY) {
            exitOffset = SlideOffsetLambda(21)
            composer.updateRememberedValue(exitOffset)
        }
        val exitOffsetY = exitOffset as Function1<Int, Int>
        val exitSlide = VerticalSlideOffset(exitOffsetY, 3)

        // Enter and exit transitions are combined into the one modifier that the box node below
        // receives.
        val modifier = scope.animateEnterExit(
            enterTransition,
            ExitSpec(TransitionParts(slide = SlideSpec(exitSlide, exitAnimation)))
        )

        // emits a box layout node that holds the content
        val measurePolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
        // The hash is compared with the stored value at the key-hash step, so the node's key hash
        // is rewritten only on insert or when it differs.
        val hash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentCompositionLocalMap()
        val materialized = ColumnLayout.materializeModifier(composer, modifier)
        val factory = ComposeNodeSetters.factory
        composer.startReusableNode()
        // While inserting, a new node is created from the factory; otherwise the existing node at
        // this position is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerKt.setValue(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposerKt.setValue(composer, locals, ComposeNodeSetters.setLocals)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            Util.updateKeyHash(hash, composer, hash, setKeyHash)
        }
        ComposerKt.setValue(composer, materialized, ComposeNodeSetters.setModifier)
        // Content runs after the node is started and before it is ended, so whatever it emits
        // becomes a child of this box.
        content.invoke(androidx.compose.foundation.layout.b.a, composer, 6)
        // Closes the node opened by startReusableNode; the two calls must stay paired.
        composer.end(true)
    }
}
