/*
 * Draws a clickable sheet surface whose shadow elevation follows an animator driven by the
 * surface's interactions. Loading the object runs an init block that builds enter and exit
 * transition specs from fixed tweens and expand or shrink size lambdas. drawSheet follows the
 * composer's restart-group protocol: it computes change flags and skips when nothing changed.
 * Otherwise it resolves default colours and elevations and remembers an interaction source, an
 * ElevationAnimator and two effects, then passes them all to SurfaceRenderer.clickableSurface. A
 * new interaction source rebuilds the animator and the interaction effect.
 */
package app.ui.lambda

import androidx.compose.animation.c_2
import app.effects.EffectLambda
import app.interaction.InteractionTracker
import app.ui.click.ClickHandler
import app.ui.core.Alignments
import app.ui.core.UiModifier
import app.ui.effects.AnimatorEffect
import app.ui.lambdas.ComposableBlock
import app.ui.lambdas.ComposableBlocks
import app.ui.material.ColoredContentLambda
import app.ui.motion.AnimationSpecs
import app.ui.motion.TweenSpec
import app.ui.runtime.ComposeSupport
import app.ui.runtime.RememberMarkers
import app.ui.runtime.UiComposer
import app.ui.semantics.SemanticsModifiers
import app.ui.shape.ShapeSpec
import app.ui.tokens.EasingTokens
import app.ui.tokens.ElevationTokens
import app.ui.transition.AlignedSizeLambda
import app.ui.transition.InteractionFactory
import app.ui.transition.SizeLambdas
import app.ui.unit.DpValue

object AnimatedSheet {

    init {
        var centerAligned = Alignments.centerAligned
        val endAligned = Alignments.endAligned
        val end = Alignments.end
        val startAligned = Alignments.startAligned
        val fastEasing = EasingTokens.fastEasing
        // The enter spec pairs a tween of 100 with a 500 expand, and the exit spec below pairs
        // TweenSpec(200, 100) with a 500 shrink; both size changes use the slow easing.
        val enter = c_2.f(AnimationSpecs.tween(100, easing = fastEasing), 2)
        val slowEasing = EasingTokens.slowEasing
        val expandSpec = AnimationSpecs.tween(500, easing = slowEasing)
        val start = Alignments.start
        val expandFrom = SizeLambdas.expandFrom
        val expandAlignment = if (start == start) startAligned else if (start == end) endAligned else centerAligned
        enter.combine(c_2.g(expandSpec, AlignedSizeLambda(expandFrom, 1), expandAlignment))
        val exit = c_2.d(TweenSpec(200, 100, fastEasing), 2)
        val shrinkSpec = AnimationSpecs.tween(500, easing = slowEasing)
        val shrinkTowards = SizeLambdas.shrinkTowards
        if (start == start) {
            centerAligned = startAligned
        } else if (start == end) {
            centerAligned = endAligned
        }
        exit.combine(c_2.b(shrinkSpec, AlignedSizeLambda(shrinkTowards, 0), centerAligned))
    }

    @JvmStatic
    fun drawSheet(
        onClick: ClickHandler,
        modifier: UiModifier,
        shape: ShapeSpec,
        containerColor: Long,
        contentColor: Long,
        elevation: ElevationValues,
        content: ComposableBlock,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-731723913)
        // Each of the first three parameters adds its higher bit when the composer reports a
        // change and its lower bit otherwise: an unchanged onClick adds 2 and a changed one 4, and
        // likewise modifier adds 16 or 32 and shape 128 or 256.
        val dirty = changed or (if (composer.changedInstance(onClick)) 4 else 2) or
            (if (composer.changed(modifier)) 32 else 16) or
            (if (composer.changed(shape)) 256 else 128) or 0x192000
        var resolvedContentColor = contentColor
        val resolvedElevation: ElevationValues
        // Skips only when the masked flags match the all-unchanged pattern and the composer allows
        // skipping; the caller's elevation is then kept for the restart block.
        if ((0x492493 and dirty) == 4793490 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            resolvedElevation = elevation
        } else {
            composer.startDefaults()
            val dirtyWithDefaults: Int
            // When bit 1 of changed is set and defaults are still valid, the caller's colours and
            // elevation are kept. Otherwise the content colour is derived from the container
            // colour, and the elevation argument is replaced by the token values.
            if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd()
                dirtyWithDefaults = dirty and 0x7e000.inv()
                resolvedElevation = elevation
            } else {
                resolvedContentColor = ContentColors.forContainer(containerColor, composer)
                val resting = ElevationTokens.resting
                val pressed = ElevationTokens.pressed
                val focused = ElevationTokens.focused
                val hovered = ElevationTokens.hovered
                resolvedElevation = ElevationValues(resting, pressed, focused, hovered)
                dirtyWithDefaults = dirty and 0x7e000.inv()
            }
            composer.endDefaults()
            composer.startReplaceGroup(519755085)
            val rememberedSource = composer.rememberedValue()
            val empty = RememberMarkers.empty
            // The interaction source comes from the slot, or from InteractionFactory when the slot
            // still holds the empty marker.
            val interactionSource = (if (rememberedSource === empty) InteractionFactory.create(composer) else rememberedSource) as InteractionTracker
            composer.endGroup(false)
            val semanticsModifier = SemanticsModifiers.semantics(modifier, false, ButtonSemantics.instance)
            val tonalElevation = resolvedElevation.resting
            val sourceChanged = composer.changed(interactionSource)
            var rememberedAnimator = composer.rememberedValue()
            // The animator is rebuilt only on first composition or when the interaction source
            // changes, seeded from the resolved elevations.
            if (sourceChanged || rememberedAnimator === empty) {
                rememberedAnimator = ElevationAnimator(
                    resolvedElevation.resting,
                    resolvedElevation.pressed,
                    resolvedElevation.hovered,
                    resolvedElevation.focused
                )
                composer.updateRememberedValue(rememberedAnimator)
            }
            val animator = rememberedAnimator as ElevationAnimator
            val elevationChanged = composer.changedInstance(animator) or composer.changed(resolvedElevation)
            var elevationEffect = composer.rememberedValue()
            // Rebuilt when the animator instance or the resolved elevation changes; the launch
            // itself is keyed on the resolved elevation.
            if (elevationChanged || elevationEffect === empty) {
                elevationEffect = EffectLambda(animator, resolvedElevation, null, 7)
                composer.updateRememberedValue(elevationEffect)
            }
            ComposeSupport.launchEffect(composer, resolvedElevation, elevationEffect as Function2<*, *, *>)
            val interactionChanged = composer.changed(interactionSource) or composer.changedInstance(animator)
            var interactionEffect = composer.rememberedValue()
            // Pairs the interaction source with the animator and is keyed on that source, so a new
            // source launches a new effect.
            if (interactionChanged || interactionEffect === empty) {
                interactionEffect = AnimatorEffect(interactionSource, animator, null, 20)
                composer.updateRememberedValue(interactionEffect)
            }
            ComposeSupport.launchEffect(composer, interactionSource, interactionEffect as Function2<*, *, *>)
            // The tonal elevation is the fixed resting value, while the shadow elevation is the
            // animator's current value as read during this composition.
            SurfaceRenderer.clickableSurface(
                onClick,
                semanticsModifier,
                false,
                shape,
                containerColor,
                resolvedContentColor,
                tonalElevation,
                (animator.animatable.internalState.valueState.value as DpValue).value,
                null,
                interactionSource,
                ComposableBlocks.rememberBlock(1249316354, ColoredContentLambda(2, resolvedContentColor, content), composer),
                composer,
                (dirtyWithDefaults and 0xe) or ((dirtyWithDefaults shl 3) and 0x1c00) or 0x6000,
                260
            )
        }
        // The composer returns a scope only when a restart may be needed. Its block then replays
        // drawSheet with the resolved content colour and elevation and the original changed flags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DrawSheetRestart(onClick, modifier, shape, containerColor, resolvedContentColor, resolvedElevation, content, changed)
        }
    }
}
