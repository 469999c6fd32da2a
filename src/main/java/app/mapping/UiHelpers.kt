/*
 * Gathers unrelated static helpers in the companion of an abstract float accessor:
 * animated-visibility composables, JSON parsers for modal placement and attribute mutations,
 * deep-link navigation from string resources, image-type sniffing from stream headers, DER tag
 * checks, country option lists, lenient string formatting and saving of stored credentials. The
 * visibility functions form a chain: animatedVisibility and animatedVisibilityWithScope build a
 * parent transition, animatedVisibilityInternal wraps it with a layout modifier, and
 * animateEnterExit derives a child transition whose states come from resolveTransitionState. Each
 * composable opens a restart group and must close every group it opens, in reverse order. When the
 * composer returns a restart scope, the composable stores a block there that re-invokes it with
 * the same arguments. The non-composable helpers keep no state between calls and only touch what
 * their arguments or the platform provide.
 */
package app.mapping

import address.AddressSettings
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import animation.BooleanVisibilityUpdateWrapper
import animation.ComposeSubscriptionWrapper
import animation.DisposePredicates
import animation.EnterExitMeasurePolicy
import animation.EnterTransition
import animation.ExitTransition
import animation.ScreenKt
import animation.TransitionChildWrapper
import animation.TransitionComposeWrapper
import animation.VisibilityPredicates
import animation.VisibilityScope
import app.animation.VisibilityUpdateWrapper
import attributes.AttributeMutationSpec
import borders.BorderParser
import bytes.ByteMatcher
import channels.ProducerChannel
import channels.ProducerChannelScope
import checks.Checks
import colors.ColorParser
import com.adyen.checkout.ui.core.internal.data.model.AddressItem
import com.evdarex.diy.R
import com.urbanairship.json.JsonException
import country.BasicAddressSettings
import country.CountryOption
import country.FullAddressSettings
import deeplink.DeepLinkRequest
import der.DerHeader
import effects.ChildTransitionEffect
import effects.ExitFinishedCollector
import flows.StateHolderFlow
import app.favorites.ui.NavigationActionHandler
import imageformat.FormatDetector
import imageformat.ImageFormats
import imageformat.MagicHeaders
import app.model.StatusCode
import java.io.InputStream
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import jobs.CancellableWaiter
import jobs.JobElement
import json.JsonArray
import json.JsonNode
import json.JsonObject
import jsonext.JsonExtensions
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import app.collections.ComposableLambda
import logging.SdkLogger
import modal.ModalPlacementSpec
import util.fold.Modifier
import util.fold.ModifierCompanion
import modifier.ModifierMaterializer
import app.actions.NavArgs
import app.actions.NavigationNode
import node.ComposeNodeSetters
import com.bumptech.glide.Coroutines
import properties.AndroidShadowSpec
import properties.MarginSpec
import properties.OrientationParser
import properties.PlatformParser
import properties.ShadowSelector
import properties.ShadowSpec
import properties.TargetPlatform
import app.coroutines3.Composer
import runtime.ComposerCompanion
import runtime.ContinuationResumer
import app.coroutines3.MutableState
import runtime.ProduceStateEffect
import runtime.ScopedWorker
import sdk.LogBehavior
import sdk.SdkContext
import sizes.SizeParser
import app.value.ValueUtils
import streams.StreamUtils
import textlayout.TextLayoutMath
import transition.TargetState
import transition.TransitionState
import transition.Transitions
import unit.SizeConstraints
import webp.WebpHeaders

/**
 * Subclasses supply a float getter and setter that act on an object passed as Any?; every helper
 * lives in the companion, so none of them needs an instance.
 */
abstract class UiHelpers {

    abstract fun getFloatValue(obj: Any?): Float

    abstract fun setFloatValue(f: Float, obj: Any?)

    companion object {

        @JvmField
        var enabled: Boolean = false

        // Maps the parent transition onto the child's enter/exit state for one parent state value.
        // A value that satisfies the predicate always gives Visible. Otherwise the choice between
        // PostExit (was shown, now leaving) and PreEnter (not yet shown) depends on whether the
        // parent's current state satisfied the predicate, read live while seeking and remembered
        // otherwise. The caller must pass the same composer it is composing with, because this
        // function opens and closes its own groups.
        @JvmStatic
        fun resolveTransitionState(
            transitionState: TransitionState,
            keepAddingAfterRemoval: (Any?) -> Any?,
            currentTargetState: Any?,
            composer: Composer
        ): ScreenKt {
            // The movable group is keyed by transitionState, so the slots remembered inside stay
            // attached to that transition object rather than to the call position.
            composer.startMovableGroup(-902032957, transitionState)
            // The seeking branch remembers nothing. It checks the target value first, then the
            // parent's live current state. Example: target hidden and current visible gives
            // PostExit; both hidden gives PreEnter.
            val state: ScreenKt = if (transitionState.isSeeking()) {
                // Each branch uses its own replace-group key, so the remembered flag of the
                // non-seeking branch is kept apart from the empty seeking branch when the
                // transition switches between the two modes.
                composer.startReplaceGroup(2101770115)
                composer.end(false)
                if (keepAddingAfterRemoval.invoke(currentTargetState) as Boolean) {
                    ScreenKt.Visible
                } else if (keepAddingAfterRemoval.invoke(transitionState.currentState()) as Boolean) {
                    ScreenKt.PostExit
                } else {
                    ScreenKt.PreEnter
                }
            } else {
                composer.startReplaceGroup(2102044248)
                // On first composition the slot holds ComposerCompanion.empty, so a false state
                // object is created and stored; later compositions reuse the same object.
                var obj = composer.rememberedValue()
                if (obj === ComposerCompanion.empty) {
                    obj = ScopedWorker.mutableStateOf(false)
                    composer.updateRememberedValue(obj)
                }
                val savedState = obj as MutableState
                // The flag latches: it is set true here and nothing in this function resets it.
                // Once the content has been shown, a hidden target resolves to PostExit instead of
                // PreEnter. Trace: hidden gives PreEnter; shown gives Visible and sets the flag;
                // hidden again gives PostExit.
                if (keepAddingAfterRemoval.invoke(transitionState.currentState()) as Boolean) {
                    savedState.value = true
                }
                val result = if (keepAddingAfterRemoval.invoke(currentTargetState) as Boolean) {
                    ScreenKt.Visible
                } else if (savedState.value as Boolean) {
                    ScreenKt.PostExit
                } else {
                    ScreenKt.PreEnter
                }
                // The replace group is closed before the branch yields its result, and the movable
                // group is closed just after, so the group stack matches the two start calls.
                composer.end(false)
                result
            }
            composer.end(false)
            return state
        }

        // Runs one enter/exit animation level. It creates a child transition whose states are
        // Visible, PreEnter and PostExit, keeps that child in step with the parent, and collects
        // the value returned by props into saved state. It then emits a layout node with the
        // caller's modifier and the enter/exit modifier and calls content with a VisibilityScope.
        // When neither the parent's target nor its current state satisfies the predicate, and no
        // seek or initial-value animation is active, it emits nothing.
        @JvmStatic
        fun animateEnterExit(
            transitionState: TransitionState,
            keepAddingAfterRemoval: (Any?) -> Any?,
            modifier: Modifier,
            enter: EnterTransition,
            exit: ExitTransition,
            props: (Any?, Any?) -> Any?,
            content: ComposableLambda,
            composer: Composer,
            flags: Int
        ) {
            composer.startRestartGroup(-891967166)
            // Each parameter owns a three-bit slot in flags. A zero slot means the caller did not
            // report that argument's state, so it is compared here and the slot gets 4 when it
            // changed or 2 when it did not. Example: the transitionState slot (bits 0x6 of flags)
            // is zero and changed() returns true, so changedFlags becomes flags or 4.
            var changedFlags: Int
            if ((flags and 6) == 0) {
                changedFlags = (if (composer.changed(transitionState)) 4 else 2) or flags
            } else {
                changedFlags = flags
            }
            if ((flags and 0x30) == 0) {
                changedFlags = changedFlags or (if (composer.changedInstance(keepAddingAfterRemoval)) 32 else 16)
            }
            if ((flags and 0x180) == 0) {
                changedFlags = changedFlags or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((flags and 0xc00) == 0) {
                changedFlags = changedFlags or (if (composer.changed(enter)) 2048 else 1024)
            }
            if ((flags and 0x6000) == 0) {
                changedFlags = changedFlags or (if (composer.changed(exit)) 16384 else 8192)
            }
            // After the props slot is filled from changedInstance, the bits 0x180000 are set on
            // every call, so that slot never comes from a comparison.
            var dirty = (if ((0x30000 and flags) == 0) {
                changedFlags or (if (composer.changedInstance(props)) 131072 else 65536)
            } else {
                changedFlags
            }) or 0x180000
            if ((0xc00000 and flags) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 8388608 else 4194304)
            }
            // The first argument passes bit 0 of dirty. The second is true unless every masked
            // slot holds the pattern that reports no change, so a call whose arguments all
            // compared equal may skip to the group end.
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                // The empty replace group in the first branch keeps the slot layout consistent, so
                // later compositions that do show content find their groups under the other key.
                if (!(keepAddingAfterRemoval.invoke(transitionState.targetStateHolder.value) as Boolean) &&
                    !(keepAddingAfterRemoval.invoke(transitionState.currentState()) as Boolean) &&
                    !transitionState.isSeeking() &&
                    !transitionState.hasInitialValueAnimations()
                ) {
                    composer.startReplaceGroup(1790694746)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1788522886)
                    // Re-derives the transitionState slot in the form a child call would receive
                    // it. A slot that reads 4 counts as changed outright; a slot that leaves the
                    // xor result above 4 is uncertain and is settled by changed().
                    val stateFlags = dirty and 0xe
                    val withParentFlags = stateFlags or 0x30
                    val parentFlags = withParentFlags and 0xe
                    val stateChanged = (parentFlags xor 6) > 4 && composer.changed(transitionState) || (withParentFlags and 6) == 4
                    // Remembers the parent's current state and refreshes it only when
                    // transitionState is seen as changed, so the stored value is the state from
                    // when this entry was last created.
                    var rememberedTargetState = composer.rememberedValue()
                    val empty = ComposerCompanion.empty
                    if (stateChanged || rememberedTargetState === empty) {
                        rememberedTargetState = transitionState.currentState()
                        composer.updateRememberedValue(rememberedTargetState)
                    }
                    // While seeking, the live current state is used as the starting value instead
                    // of the remembered one, so the child's start follows the seek position.
                    val finalTargetState = if (transitionState.isSeeking()) transitionState.currentState() else rememberedTargetState
                    composer.startReplaceGroup(-466616829)
                    // Resolves the child's starting state from finalTargetState here and its
                    // target from the parent's target below. Each call is wrapped in its own
                    // replace group, so each keeps its own remembered latch even though both
                    // groups use the same key.
                    val resolvedTarget = resolveTransitionState(transitionState, keepAddingAfterRemoval, finalTargetState, composer)
                    composer.end(false)
                    val currentTarget = transitionState.targetStateHolder.value
                    composer.startReplaceGroup(-466616829)
                    val resolvedCurrent = resolveTransitionState(transitionState, keepAddingAfterRemoval, currentTarget, composer)
                    composer.end(false)
                    val childFlags = parentFlags or 0xc00
                    val childCheck = (childFlags and 0xe) xor 6
                    val childChanged = childCheck > 4 && composer.changed(transitionState) || (childFlags and 6) == 4
                    var temp = composer.rememberedValue()
                    if (childChanged || temp === empty) {
                        // The child transition starts in resolvedTarget and is rebuilt only when
                        // transitionState changes. Its label is the parent's label with a suffix;
                        // for example a parent labelled Menu yields Menu > EnterExitTransition.
                        temp = TransitionState(TargetState(resolvedTarget), transitionState, "${transitionState.label} > EnterExitTransition")
                        composer.updateRememberedValue(temp)
                    }
                    val transitionState2 = temp as TransitionState
                    // Both checks run on purpose: every changed() call is recorded by the composer.
                    val effectChanged = (childCheck > 4 && composer.changed(transitionState) || (childFlags and 6) == 4) or
                        composer.changed(transitionState2)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        // The effect object is rebuilt when either transition changes and is
                        // passed to disposableEffect keyed by the child transition, so a new child
                        // transition also gets a new effect.
                        effect = ChildTransitionEffect(6, transitionState, transitionState2)
                        composer.updateRememberedValue(effect)
                    }
                    ScopedWorker.disposableEffect(transitionState2, effect as (Any?) -> Any?, composer)
                    // While seeking, the child is set directly to the resolved start and target
                    // pair. Otherwise only its target is updated and its seekingState is cleared,
                    // so the child animates on its own.
                    if (transitionState.isSeeking()) {
                        transitionState2.setInitialAndTargetState(resolvedTarget, resolvedCurrent)
                    } else {
                        transitionState2.updateTarget(resolvedCurrent)
                        transitionState2.seekingState.value = false
                    }
                    // rememberUpdatedState gives the collector below a holder that always carries
                    // the latest props lambda, so the collector does not need the lambda instance
                    // itself.
                    val updatedProps = ScopedWorker.rememberUpdatedState(props, composer)
                    val childCurrentState = transitionState2.currentState()
                    val childTargetHolder = transitionState2.targetStateHolder
                    // props is evaluated here against the child's current and target states. Its
                    // result only seeds savedState when that slot is still empty, so later
                    // compositions do not reseed it from this call.
                    val initialDispose = props.invoke(childCurrentState, childTargetHolder.value)
                    val collectorChanged = composer.changed(transitionState2) or composer.changed(updatedProps)
                    var collector = composer.rememberedValue()
                    // The collector is rebuilt when the child transition or the updated-props
                    // holder changes; other recompositions reuse the stored instance.
                    if (collectorChanged || collector === empty) {
                        collector = ExitFinishedCollector(transitionState2, updatedProps, null, 8)
                        composer.updateRememberedValue(collector)
                    }
                    val emitLambda = collector as (Any?, Any?) -> Any?
                    var props2Value = composer.rememberedValue()
                    if (props2Value === empty) {
                        props2Value = ScopedWorker.mutableStateOf(initialDispose)
                        composer.updateRememberedValue(props2Value)
                    }
                    val savedState = props2Value as MutableState
                    // The remembered effect object is rebuilt only when emitLambda changes, and
                    // launchedEffect receives it with the key Unit.
                    val emitChanged = composer.changedInstance(emitLambda)
                    var launched = composer.rememberedValue()
                    if (emitChanged || launched === empty) {
                        launched = ProduceStateEffect(emitLambda, savedState, null, 0)
                        composer.updateRememberedValue(launched)
                    }
                    ScopedWorker.launchedEffect(composer, Unit, launched as (Any?, Any?) -> Any?)
                    val postExit = ScreenKt.PostExit
                    // Content is removed only when the child has both settled on and targeted
                    // PostExit and savedState is true. The cast requires savedState to hold a
                    // Boolean, so props must return one. Example: while an exit animation runs,
                    // the current state is not yet PostExit, so the content stays.
                    if (transitionState2.currentState() === postExit && childTargetHolder.value === postExit && savedState.value as Boolean) {
                        composer.startReplaceGroup(1790688794)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1789551931)
                        // The scope is rebuilt only when the transitionState slot reads 4 (known
                        // changed); a slot with any other reading reuses the stored scope.
                        val scopeChanged = stateFlags == 4
                        var scopeValue = composer.rememberedValue()
                        if (scopeChanged || scopeValue === empty) {
                            scopeValue = VisibilityScope(transitionState2)
                            composer.updateRememberedValue(scopeValue)
                        }
                        val scope = scopeValue as VisibilityScope
                        // Shifting dirty right by six moves enter from slot 3 to slot 1 and exit
                        // from slot 4 to slot 2 before masking, and 0x6000 fills slot 4 of the
                        // call's flags.
                        val shifted = dirty shr 6
                        val enterExitModifier = androidx.compose.animation.c_2.a(
                            transitionState2, enter, exit, "Built-in", composer,
                            (shifted and 0x70) or 0x6000 or (shifted and 0x380)
                        )
                        composer.startReplaceGroup(1581779440)
                        composer.end(false)
                        // The caller's modifier comes first in the chain, so it wraps the
                        // enter/exit modifier that follows it.
                        val combinedModifier = modifier.then(enterExitModifier.then(ModifierCompanion.instance))
                        // Remembered with no key, so the policy is created once for this slot and
                        // reused afterwards.
                        var policyValue = composer.rememberedValue()
                        if (policyValue === empty) {
                            policyValue = EnterExitMeasurePolicy(scope)
                            composer.updateRememberedValue(policyValue)
                        }
                        val measurePolicy = policyValue as EnterExitMeasurePolicy
                        // The compound key hash and composition locals are read before the node
                        // group opens, so they describe this call site and not the node itself.
                        val hashCode = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentCompositionLocalMap()
                        val materialized = ModifierMaterializer.materialize(composer, combinedModifier)
                        val nodeFactory = ComposeNodeSetters.nodeFactory
                        composer.startReusableNode()
                        // A new node is created only while inserting; during recomposition the
                        // existing node is reused and the setters below update it in place.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ScopedWorker.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                        ScopedWorker.updateNode(composer, localMap, ComposeNodeSetters.setCompositionLocals)
                        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                        // The key hash is reapplied only on insertion or when it differs from the
                        // copy remembered in the node group, which avoids redundant node updates.
                        if (composer.inserting || composer.rememberedValue() != hashCode) {
                            composer.updateRememberedValue(hashCode)
                            composer.apply(hashCode, setKeyHash)
                        }
                        ScopedWorker.updateNode(composer, materialized, ComposeNodeSetters.setModifier)
                        // Shifting dirty right by 18 moves the content slot from position 7 to
                        // position 1, next to the scope argument that content receives.
                        content.call(scope, composer, (dirty shr 18) and 0x70)
                        // end(true) closes the node group opened by startReusableNode; the next
                        // end closes the replace group opened for the visible branch.
                        composer.end(true)
                        composer.end(false)
                    }
                    composer.end(false)
                }
            } else {
                // Nothing tracked changed, so the output of the previous composition is kept as
                // is.
                composer.skipToGroupEnd()
            }
            // The restart block re-invokes this function with the original arguments and caller
            // flags, so a later recomposition can restart just this call.
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = TransitionComposeWrapper(transitionState, keepAddingAfterRemoval, modifier, enter, exit, props, content, flags)
            }
        }

        // Drives visibility from a caller-owned TargetState. rememberTransition wraps that object
        // instead of building a transition from a Boolean, and VisibilityPredicates.stateVisible
        // decides which states count as shown.
        @JvmStatic
        fun animatedVisibilityWithScope(
            targetState: TargetState,
            modifier: Modifier,
            enter: EnterTransition,
            exit: ExitTransition,
            label: String?,
            content: ComposableLambda,
            composer: Composer,
            count: Int
        ) {
            composer.startRestartGroup(-222898426)
            // The targetState slot is checked with changed(), or by instance when bit 8 of count
            // is set. The modifier and label slots get fixed bits, and the content slot comes from
            // count unchanged, so only targetState, enter and exit are compared here.
            val flags = (if ((count and 6) == 0) {
                count or (if (if ((count and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2)
            } else {
                count
            }) or 0x30 or
                (if (composer.changed(enter)) 256 else 128) or
                (if (composer.changed(exit)) 2048 else 1024) or 0x6000
            val restartModifier: Modifier
            val restartLabel: String?
            if (composer.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                val animatedVisibility = Transitions.rememberTransition(targetState, "AnimatedVisibility", composer, (flags and 0xe) or 0x30)
                // Shifting left by three moves each slot up one position to suit
                // animatedVisibilityInternal, which takes the predicate as its second parameter.
                // Enter goes from slot 2 to 3 and exit from slot 3 to 4, and 0x30000 fills the
                // content slot.
                val shifted = flags shl 3
                animatedVisibilityInternal(
                    animatedVisibility, VisibilityPredicates.stateVisible, enter, exit, content, composer,
                    (shifted and 0xe000) or ((shifted and 0x1c00) or 0x1b0) or 0x30000
                )
                // After the body runs, the restart block receives the base modifier and the fixed
                // label; after a skip, it receives the arguments as passed.
                restartModifier = ModifierCompanion.instance
                restartLabel = "AnimatedVisibility"
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
                restartLabel = label
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = VisibilityUpdateWrapper(targetState, restartModifier, enter, exit, restartLabel, content, count)
            }
        }

        // Boolean entry point: updateTransition turns visible into a transition and
        // VisibilityPredicates.flagVisible decides which of its states count as shown.
        @JvmStatic
        fun animatedVisibility(
            visible: Boolean,
            modifier: Modifier,
            enter: EnterTransition,
            exit: ExitTransition,
            text: String?,
            content: ComposableLambda,
            composer: Composer,
            count1: Int,
            count2: Int
        ) {
            composer.startRestartGroup(2088733774)
            // Slot 0 holds visible, compared with changedFlag; slot 1, the modifier, is always set
            // to 0x30 and never compared.
            var flags = (if ((count1 and 6) == 0) (if (composer.changedFlag(visible)) 4 else 2) or count1 else count1) or 0x30
            if ((count1 and 0x180) == 0) {
                flags = flags or (if (composer.changed(enter)) 256 else 128)
            }
            if ((count1 and 0xc00) == 0) {
                flags = flags or (if (composer.changed(exit)) 2048 else 1024)
            }
            // Bit 0x10 of count2 marks the label as defaulted. In that case its slot is filled
            // without a comparison, and the text is replaced by AnimatedVisibility only when the
            // body runs, so a skipped call restarts with the caller's text.
            val labelDefault = count2 and 0x10
            var sdkConfig: String?
            if (labelDefault != 0) {
                flags = flags or 0x6000
                sdkConfig = text
            } else if ((count1 and 0x6000) == 0) {
                sdkConfig = text
                flags = flags or (if (composer.changed(text)) 16384 else 8192)
            } else {
                sdkConfig = text
            }
            if ((0x30000 and count1) == 0) {
                flags = flags or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            val restartModifier: Modifier
            if (composer.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                if (labelDefault != 0) {
                    sdkConfig = "AnimatedVisibility"
                }
                // Shifting flags right by nine moves the label slot from position 4 to position 1
                // for the label parameter of updateTransition; slot 0 keeps visible.
                val animatedVisibility = Transitions.updateTransition(visible, sdkConfig, composer, (flags and 0xe) or ((flags shr 9) and 0x70), 0)
                val shifted = flags shl 3
                // Modifier, enter and exit each move up one slot through the left shift, content
                // keeps slot 5 through the 0x70000 mask, and 0x30 fills the predicate slot.
                animatedVisibilityInternal(
                    animatedVisibility, VisibilityPredicates.flagVisible, enter, exit, content, composer,
                    (flags and 0x70000) or ((shifted and 0xe000) or ((shifted and 0x380) or 0x30 or (shifted and 0x1c00)))
                )
                restartModifier = ModifierCompanion.instance
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = BooleanVisibilityUpdateWrapper(visible, restartModifier, enter, exit, sdkConfig, content, count1, count2)
            }
        }

        // Wraps the transition's content in a layout modifier built from a remembered
        // TransitionChildWrapper. It passes everything to animateEnterExit, with
        // DisposePredicates.exitFinished as props. Slot 2 of count belongs to a modifier that is
        // always ModifierCompanion.instance in this function.
        @JvmStatic
        fun animatedVisibilityInternal(
            transitionState: TransitionState,
            keepAddingAfterRemoval: (Any?) -> Any?,
            enter: EnterTransition,
            exit: ExitTransition,
            content: ComposableLambda,
            composer: Composer,
            count: Int
        ) {
            composer.startRestartGroup(429978603)
            var flags: Int
            if ((count and 6) == 0) {
                flags = (if (composer.changed(transitionState)) 4 else 2) or count
            } else {
                flags = count
            }
            if ((count and 0x30) == 0) {
                flags = flags or (if (composer.changedInstance(keepAddingAfterRemoval)) 32 else 16)
            }
            val modifierFlags = count and 0x180
            val baseModifier = ModifierCompanion.instance
            if (modifierFlags == 0) {
                flags = flags or (if (composer.changed(baseModifier)) 256 else 128)
            }
            if ((count and 0xc00) == 0) {
                flags = flags or (if (composer.changed(enter)) 2048 else 1024)
            }
            if ((count and 0x6000) == 0) {
                flags = flags or (if (composer.changed(exit)) 16384 else 8192)
            }
            if ((count and 0x30000) == 0) {
                flags = flags or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            if (composer.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                val predicateFlags = flags and 0x70
                val stateFlags = flags and 0xe
                // The wrapper is rebuilt when the predicate slot reads 32 or the transitionState
                // slot reads 4, meaning either is known to have changed; uncertain slots reuse the
                // stored wrapper.
                val layoutChanged = (predicateFlags == 32) or (stateFlags == 4)
                var pagerListener = composer.rememberedValue()
                if (layoutChanged || pagerListener === ComposerCompanion.empty) {
                    pagerListener = TransitionChildWrapper(keepAddingAfterRemoval, transitionState)
                    composer.updateRememberedValue(pagerListener)
                }
                // The left shift by six moves content from slot 5 to slot 7, and 0x30000 fills the
                // props slot. The modifier slot is left zero, so animateEnterExit compares the
                // freshly built modifier itself; the remaining slots keep their positions.
                animateEnterExit(
                    transitionState,
                    keepAddingAfterRemoval,
                    androidx.compose.ui.layout.a_2.b(baseModifier, pagerListener as (Any?, Any?, Any?) -> Any?),
                    enter,
                    exit,
                    DisposePredicates.exitFinished,
                    content,
                    composer,
                    ((flags shl 6) and 0x1c00000) or (stateFlags or 0x30000 or predicateFlags or (flags and 0x1c00) or (0xe000 and flags))
                )
            } else {
                composer.skipToGroupEnd()
            }
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = ComposeSubscriptionWrapper(transitionState, keepAddingAfterRemoval, enter, exit, content, count)
            }
        }

        // Suspends until the producer channel is closed, then always runs onClosed.
        @JvmStatic
        suspend fun awaitClose2(t: ProducerChannelScope, onClosed: () -> Unit) {
            // The job in the calling coroutine's context must be the producer scope itself. A call
            // from any other coroutine throws before anything suspends.
            if (coroutineContext[JobElement.key] !== t) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            // The finally block runs on normal resumption and on cancellation alike, so cleanup in
            // onClosed also happens when the waiting coroutine is cancelled.
            try {
                // Suspends without interception. The waiter wraps the intercepted continuation, is
                // made cancellable, and is registered on the channel's close through a handler.
                // Its getResult() value is what the suspending block returns.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val waiter = CancellableWaiter(1, continuation.intercepted())
                    waiter.initCancellability()
                    (t as ProducerChannel).invokeOnClose(ContinuationResumer(4, waiter))
                    waiter.getResult()
                }
            } finally {
                onClosed.invoke()
            }
        }

        // Accepts only the context-specific class value 128, which sits in the top two bits of a
        // DER identifier octet. Any other class throws with its name. Example: tagClass 64 gives
        // Expected CONTEXT tag but found APPLICATION; any value other than 64, 128 or 192 is
        // reported as UNIVERSAL.
        @JvmStatic
        fun checkContextTag(header: DerHeader) {
            val tagValue = header.tagClass
            if (tagValue != 128) {
                val actualName = when (tagValue) {
                    64 -> "APPLICATION"
                    128 -> "CONTEXT"
                    192 -> "PRIVATE"
                    else -> "UNIVERSAL"
                }
                throw IllegalStateException("Expected CONTEXT tag but found $actualName")
            }
        }

        @JvmStatic
        fun navigateFromStringResource(args: NavArgs, nodeId: Int, popToStartDestination: Boolean) {
            val raw = args.context.getString(nodeId)
            val request = parseUriRequest(raw)
            val options = Coroutines.buildOptions(NavigationActionHandler(3, args))
            val navController = args.controller
            navController.navigate(request, options)
            // The destination-changed dispatch happens only when popBackStack returns true.
            if (navController.popBackStack(nodeId, popToStartDestination, false)) {
                navController.dispatchDestinationChanged()
            }
        }

        @JvmStatic
        fun parseUriRequest(uri: String): DeepLinkRequest {
            val parsed = Uri.parse(uri)
            return DeepLinkRequest(parsed, null, null, 25)
        }

        // Overflow values 2, 4 and 5 are the ellipsis modes that need a bounded width.
        @JvmStatic
        fun computeSizeConstraint(constraintLimit: Long, isShrinkingSelector: Boolean, targetFillSize: Int, ratio: Float): Long {
            val sizeToObserve: Int
            if (!isShrinkingSelector && targetFillSize != 2 && targetFillSize != 4 && targetFillSize != 5) {
                sizeToObserve = Int.MAX_VALUE
            } else if (SizeConstraints.hasBoundedWidth(constraintLimit)) {
                sizeToObserve = SizeConstraints.maxWidth(constraintLimit)
            } else {
                sizeToObserve = Int.MAX_VALUE
            }
            // The result has 0 in the first and third positions and carries the incoming max
            // height unchanged as the last value.
            val value = ValueUtils.createConstraints(
                0,
                if (SizeConstraints.minWidth(constraintLimit) != sizeToObserve) {
                    com.bumptech.glide.f_2.m(TextLayoutMath.ceilToInt(ratio), SizeConstraints.minWidth(constraintLimit), sizeToObserve)
                } else {
                    sizeToObserve
                },
                0,
                SizeConstraints.maxHeight(constraintLimit)
            )
            return value
        }


        @JvmStatic
        @Throws(JsonException::class)
        fun parseModalPlacement(jsonValue: JsonNode): ModalPlacementSpec {
            val map = jsonValue.optMap()
            // shadow is optional. When present, its selectors list decides which shadow applies on
            // this platform.
            val shadowMap = JsonExtensions.optionalMap(map, "shadow")
            val shadow: ShadowSpec?
            if (shadowMap != null) {
                val selectors = JsonExtensions.optionalList(shadowMap, "selectors")
                if (selectors != null) {
                    // Every selector is parsed, including those for other platforms, so a selector
                    // missing shadow or carrying a malformed android_shadow throws even when it
                    // would not be chosen.
                    val parsedSelectors = selectors.map { item ->
                        val selectorJson = item as JsonNode
                        val platformJson = selectorJson.optMap().get("platform")
                        val platform = if (platformJson != null) PlatformParser.fromJson(platformJson) else null
                        var shadowJson: JsonNode = selectorJson.optMap().get("shadow")
                            ?: throw JsonException("Missing required field: 'shadow'", 0)
                        // Field resolution by requested type; the requested type here is the JSON node itself.
                        val shadowType: KClass<*> = JsonNode::class
                        if (shadowType == String::class) {
                            shadowJson = (shadowJson.getString() ?: "") as JsonNode
                        } else if (shadowType == CharSequence::class) {
                            shadowJson = (shadowJson.getString() ?: "") as JsonNode
                        } else if (shadowType == Boolean::class) {
                            shadowJson = shadowJson.getBoolean(false) as JsonNode
                        } else if (shadowType == Long::class) {
                            shadowJson = shadowJson.getLong(0L) as JsonNode
                        } else if (shadowType == ULong::class) {
                            shadowJson = shadowJson.getLong(0L).toULong() as JsonNode
                        } else if (shadowType == Double::class) {
                            shadowJson = shadowJson.getDouble(0.0) as JsonNode
                        } else if (shadowType == Float::class) {
                            shadowJson = shadowJson.getFloat(0.0f) as JsonNode
                        } else if (shadowType == java.lang.Integer::class) {
                            shadowJson = shadowJson.getInt(0) as JsonNode
                        } else if (shadowType == UInt::class) {
                            shadowJson = shadowJson.getInt(0).toUInt() as JsonNode
                        } else if (shadowType == JsonArray::class) {
                            shadowJson = (shadowJson.getList()
                                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonValue")) as JsonNode
                        } else if (shadowType == JsonObject::class) {
                            shadowJson = (shadowJson.getMap()
                                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonValue")) as JsonNode
                        } else if (shadowType != JsonNode::class) {
                            throw JsonException("Invalid type '${JsonNode::class.java.simpleName}' for field 'shadow'")
                        }
                        // android_shadow is optional inside a selector's shadow. When present,
                        // both color and elevation are required, and either one missing throws
                        // JsonException.
                        val androidShadowJson = shadowJson.optMap().get("android_shadow")
                        val androidShadow: AndroidShadowSpec?
                        if (androidShadowJson != null) {
                            val androidShadowMap = androidShadowJson.optMap()
                            var colorJson: JsonNode = androidShadowMap.get("color")
                                ?: throw JsonException("Missing required field: 'color'", 0)
                            val colorType: KClass<*> = JsonNode::class
                            if (colorType == String::class) {
                                colorJson = (colorJson.getString() ?: "") as JsonNode
                            } else if (colorType == CharSequence::class) {
                                colorJson = (colorJson.getString() ?: "") as JsonNode
                            } else if (colorType == Boolean::class) {
                                colorJson = colorJson.getBoolean(false) as JsonNode
                            } else if (colorType == Long::class) {
                                colorJson = colorJson.getLong(0L) as JsonNode
                            } else if (colorType == ULong::class) {
                                colorJson = colorJson.getLong(0L).toULong() as JsonNode
                            } else if (colorType == Double::class) {
                                colorJson = colorJson.getDouble(0.0) as JsonNode
                            } else if (colorType == Float::class) {
                                colorJson = colorJson.getFloat(0.0f) as JsonNode
                            } else if (colorType == java.lang.Integer::class) {
                                colorJson = colorJson.getInt(0) as JsonNode
                            } else if (colorType == UInt::class) {
                                colorJson = colorJson.getInt(0).toUInt() as JsonNode
                            } else if (colorType == JsonArray::class) {
                                colorJson = (colorJson.getList()
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonValue")) as JsonNode
                            } else if (colorType == JsonObject::class) {
                                colorJson = (colorJson.getMap()
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonValue")) as JsonNode
                            } else if (colorType != JsonNode::class) {
                                throw JsonException("Invalid type '${JsonNode::class.java.simpleName}' for field 'color'")
                            }
                            // The color node is passed to ColorParser as read from the map.
                            val color = ColorParser.fromJson(colorJson)
                            val elevationJson: JsonNode = androidShadowMap.get("elevation")
                                ?: throw JsonException("Missing required field: 'elevation'", 0)
                            val elevationType: KClass<*> = java.lang.Float::class
                            val number: Number = if (elevationType == String::class) {
                                (elevationJson.getString() ?: "") as Float
                            } else if (elevationType == CharSequence::class) {
                                (elevationJson.getString() ?: "") as Float
                            } else if (elevationType == Boolean::class) {
                                elevationJson.getBoolean(false) as Float
                            } else if (elevationType == Long::class) {
                                elevationJson.getLong(0L) as Float
                            } else if (elevationType == ULong::class) {
                                elevationJson.getLong(0L).toULong() as Float
                            } else if (elevationType == Double::class) {
                                elevationJson.getDouble(0.0) as Float
                            } else if (elevationType == Float::class) {
                                elevationJson.getFloat(0.0f)
                            } else if (elevationType == java.lang.Integer::class) {
                                elevationJson.getInt(0) as Float
                            } else if (elevationType == UInt::class) {
                                elevationJson.getInt(0).toUInt() as Float
                            } else if (elevationType == JsonArray::class) {
                                (elevationJson.getList()
                                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Float")) as Float
                            } else if (elevationType == JsonObject::class) {
                                (elevationJson.getMap()
                                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Float")) as Float
                            } else {
                                if (elevationType != JsonNode::class) {
                                    throw JsonException("Invalid type 'Float' for field 'elevation'", 0)
                                }
                                elevationJson as Float
                            }
                            // The elevation number is converted with toFloat before it is stored.
                            androidShadow = AndroidShadowSpec(color, number.toFloat())
                        } else {
                            androidShadow = null
                        }
                        // A selector without android_shadow still yields a ShadowSpec, whose
                        // Android part is null.
                        ShadowSelector(platform, ShadowSpec(androidShadow))
                    }
                    // The first selector without a platform or for Android wins.
                    val selected = parsedSelectors.firstOrNull { it.platform == null || it.platform == TargetPlatform.ANDROID }
                    // shadow is null when selectors is absent or when no selector qualifies;
                    // selectors after the first qualifying one are ignored.
                    shadow = selected?.shadow
                } else {
                    shadow = null
                }
            } else {
                shadow = null
            }
            // size is the only top-level field read with require; every other field is read with
            // get or opt.
            val size = SizeParser.fromJson(map.require("size"))
            val marginJson = map.get("margin")
            // Each margin side is read with getInt(0), so a side left out of the margin object is
            // stored as 0; for example a margin with only top 8 gives top 8 and zero bottom, start
            // and end.
            val margin: MarginSpec?
            if (marginJson != null) {
                val marginMap = marginJson.optMap()
                val top = marginMap.opt("top").getInt(0)
                val bottom = marginMap.opt("bottom").getInt(0)
                val start = marginMap.opt("start").getInt(0)
                val end = marginMap.opt("end").getInt(0)
                margin = MarginSpec(top, bottom, start, end)
            } else {
                margin = null
            }
            val positionJson = map.get("position")
            val position = if (positionJson != null) AddressSettings.parsePosition(positionJson) else null
            val shadeJson = map.get("shade_color")
            val shade = if (shadeJson != null) ColorParser.fromJson(shadeJson) else null
            // ignore_safe_area is read with getBoolean(false), so an absent value counts as false.
            val ignoreSafeArea = map.opt("ignore_safe_area").getBoolean(false)
            val device = JsonExtensions.optionalMap(map, "device")
            // lock_orientation is looked up only inside the optional device object; a
            // lock_orientation at the top level is not read.
            val lockJson = device?.get("lock_orientation")
            val orientation = if (lockJson != null) OrientationParser.fromJson(lockJson) else null
            val borderJson = map.get("border")
            val border = if (borderJson != null) BorderParser.fromJson(borderJson) else null
            val backgroundJson = map.get("background_color")
            val background = if (backgroundJson != null) ColorParser.fromJson(backgroundJson) else null
            return ModalPlacementSpec(size, margin, position, shade, ignoreSafeArea, orientation, border, background, shadow)
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseAttributeMutation(jsonValue: JsonNode): AttributeMutationSpec {
            val map = jsonValue.optMap()
            val mutationValue = map.get("value")
            // A present value is rejected when it is JSON null or wraps a JsonArray or a Boolean;
            // an absent value passes as null. Objects, strings and numbers pass the check.
            if (mutationValue != null && (mutationValue.isNull() || mutationValue.value is JsonArray || mutationValue.value is Boolean)) {
                throw JsonException("Invalid attribute mutation value: $mutationValue")
            }
            val actionJson: JsonNode = map.get("action")
                ?: throw JsonException("Missing required field: 'action'", 0)
            // actionType is String::class, so the first branch is taken: the node's string, or an
            // empty string when getString() yields null.
            val actionType: KClass<*> = String::class
            val action: String = if (actionType == String::class) {
                actionJson.getString() ?: ""
            } else if (actionType == CharSequence::class) {
                actionJson.getString() ?: ""
            } else if (actionType == Boolean::class) {
                actionJson.getBoolean(false) as String
            } else if (actionType == Long::class) {
                actionJson.getLong(0L) as String
            } else if (actionType == ULong::class) {
                actionJson.getLong(0L).toULong() as String
            } else if (actionType == Double::class) {
                actionJson.getDouble(0.0) as String
            } else if (actionType == Float::class) {
                actionJson.getFloat(0.0f) as String
            } else if (actionType == java.lang.Integer::class) {
                actionJson.getInt(0) as String
            } else if (actionType == UInt::class) {
                actionJson.getInt(0).toUInt() as String
            } else if (actionType == JsonArray::class) {
                (actionJson.getList()
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
            } else if (actionType == JsonObject::class) {
                (actionJson.getMap()
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
            } else {
                if (actionType != JsonNode::class) {
                    throw JsonException("Invalid type 'String' for field 'action'", 0)
                }
                actionJson as String
            }
            val keyJson: JsonNode = map.get("key")
                ?: throw JsonException("Missing required field: 'key'", 0)
            // The key follows the same rule as action: a missing key throws, and a key whose
            // getString() yields null becomes an empty string.
            val keyType: KClass<*> = String::class
            val key: String = if (keyType == String::class) {
                keyJson.getString() ?: ""
            } else if (keyType == CharSequence::class) {
                keyJson.getString() ?: ""
            } else if (keyType == Boolean::class) {
                keyJson.getBoolean(false) as String
            } else if (keyType == Long::class) {
                keyJson.getLong(0L) as String
            } else if (keyType == ULong::class) {
                keyJson.getLong(0L).toULong() as String
            } else if (keyType == Double::class) {
                keyJson.getDouble(0.0) as String
            } else if (keyType == Float::class) {
                keyJson.getFloat(0.0f) as String
            } else if (keyType == java.lang.Integer::class) {
                keyJson.getInt(0) as String
            } else if (keyType == UInt::class) {
                keyJson.getInt(0).toUInt() as String
            } else if (keyType == JsonArray::class) {
                (keyJson.getList()
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
            } else if (keyType == JsonObject::class) {
                (keyJson.getMap()
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
            } else {
                if (keyType != JsonNode::class) {
                    throw JsonException("Invalid type 'String' for field 'key'", 0)
                }
                keyJson as String
            }
            val timestampJson = map.get("timestamp")
            // A missing timestamp stays null. A present one becomes its string, or an empty string
            // when getString() yields null.
            val timestamp: String? = if (timestampJson == null) {
                null
            } else {
                val timestampType: KClass<*> = String::class
                if (timestampType == String::class) {
                    timestampJson.getString() ?: ""
                } else if (timestampType == CharSequence::class) {
                    timestampJson.getString() ?: ""
                } else if (timestampType == Boolean::class) {
                    timestampJson.getBoolean(false) as String
                } else if (timestampType == Long::class) {
                    timestampJson.getLong(0L) as String
                } else if (timestampType == ULong::class) {
                    timestampJson.getLong(0L).toULong() as String
                } else if (timestampType == Double::class) {
                    timestampJson.getDouble(0.0) as String
                } else if (timestampType == Float::class) {
                    timestampJson.getFloat(0.0f) as String
                } else if (timestampType == java.lang.Integer::class) {
                    timestampJson.getInt(0) as String
                } else if (timestampType == Int::class) {
                    timestampJson.getInt(0) as String
                } else if (timestampType == UInt::class) {
                    timestampJson.getInt(0).toUInt() as String
                } else if (timestampType == JsonArray::class) {
                    timestampJson.getList() as String?
                } else if (timestampType == JsonObject::class) {
                    timestampJson.getMap() as String?
                } else {
                    if (timestampType != JsonNode::class) {
                        throw JsonException("Invalid type 'String' for field 'timestamp'", 0)
                    }
                    timestampJson as String
                }
            }
            return AttributeMutationSpec(action, key, mutationValue, timestamp)
        }

        @JvmStatic
        fun inflateAlertTitle(activity: FragmentActivity, titleText: String?): View {
            val mergedView = LayoutInflater.from(activity).inflate(R.layout.alert_title_layout, null)
            val titleTextView = mergedView.findViewById<View>(R.id.alert_title)
            Checks.checkNotNull(titleTextView)
            val alertTitle = titleTextView as TextView
            alertTitle.text = titleText
            alertTitle.isFocusable = true
            alertTitle.setAccessibilityHeading(true)
            return mergedView
        }

        @JvmStatic
        fun findDestinationId(args: NavArgs, name: String): Int? {
            val entries = (args.controller.stateHolder.flow as StateHolderFlow).value as Iterable<*>
            val found = entries.firstOrNull { (it as NavigationNode).destination.label == name } as NavigationNode?
            if (found != null) {
                val destination = found.destination
                if (destination != null) {
                    return destination.idHolder.id
                }
            }
            return null
        }

        @JvmStatic
        fun detectImageType(iterable: InputStream): StatusCode {
            val detector = (FormatDetector.lazyInstance as Lazy<*>).value as FormatDetector
            val maxBytesNeeded = detector.maxHeaderLength
            val headerBytes = ByteArray(maxBytesNeeded)
            // When mark is supported, the stream is reset after reading, so the caller can still
            // read the header bytes; otherwise those bytes stay consumed.
            val availableBytes = if (iterable.markSupported()) {
                try {
                    iterable.mark(maxBytesNeeded)
                    StreamUtils.readHeader(iterable, headerBytes, maxBytesNeeded)
                } finally {
                    iterable.reset()
                }
            } else {
                StreamUtils.readHeader(iterable, headerBytes, maxBytesNeeded)
            }
            var result: StatusCode = run detect@{
                // WebP layout: RIFF at offset 0 and WEBP at offset 8, then the chunk tag at offset
                // 12. A file that matches RIFF and WEBP but none of the chunk tags returns unknown
                // at once, without trying the other formats.
                if (availableBytes >= 20) {
                    val riffHeader = WebpHeaders.riffHeader
                    if (WebpHeaders.headerMatches(headerBytes, riffHeader, 0)) {
                        val webpHeader = WebpHeaders.webpHeader
                        if (WebpHeaders.headerMatches(headerBytes, webpHeader, 8)) {
                            check(
                                availableBytes >= 20 &&
                                    WebpHeaders.headerMatches(headerBytes, riffHeader, 0) &&
                                    WebpHeaders.headerMatches(headerBytes, webpHeader, 8)
                            )
                            // VP8 and VP8L chunks need only the first 20 bytes; the extended VP8X
                            // form also reads its flags byte at offset 20, hence the check for 21
                            // bytes.
                            if (WebpHeaders.headerMatches(headerBytes, WebpHeaders.vp8Header, 12)) {
                                return@detect ImageFormats.webpSimple
                            }
                            if (WebpHeaders.headerMatches(headerBytes, WebpHeaders.vp8lHeader, 12)) {
                                return@detect ImageFormats.webpLossless
                            }
                            if (availableBytes >= 21) {
                                val vp8xHeader = WebpHeaders.vp8xHeader
                                if (WebpHeaders.headerMatches(headerBytes, vp8xHeader, 12)) {
                                    val extended = WebpHeaders.headerMatches(headerBytes, vp8xHeader, 12)
                                    // The animation flag is the bit with value 2 and the alpha
                                    // flag the bit with value 0x10 of byte 20. Animation is tested
                                    // first, so an animated file that also has alpha reports
                                    // webpAnimated.
                                    val animated = (headerBytes[20].toInt() and 2) == 2
                                    if (extended && animated) {
                                        return@detect ImageFormats.webpAnimated
                                    }
                                    val extendedAgain = WebpHeaders.headerMatches(headerBytes, vp8xHeader, 12)
                                    val withAlpha = (headerBytes[20].toInt() and 0x10) == 16
                                    if (extendedAgain && withAlpha) {
                                        return@detect ImageFormats.webpExtendedWithAlpha
                                    }
                                    return@detect ImageFormats.webpExtended
                                }
                            }
                            // Reached for RIFF/WEBP data with an unrecognised chunk, or VP8X data
                            // shorter than 21 bytes. Example: exactly 20 bytes with a VP8X tag
                            // gives unknown.
                            return@detect StatusCode.unknown
                        }
                    }
                }
                // Each length check equals the signature length it guards, so startsWith never
                // compares past the bytes actually read.
                if (availableBytes >= 3 && ByteMatcher.startsWith(headerBytes, MagicHeaders.jpeg)) {
                    return@detect ImageFormats.jpeg
                }
                if (availableBytes >= 8 && ByteMatcher.startsWith(headerBytes, MagicHeaders.png)) {
                    return@detect ImageFormats.png
                }
                if (availableBytes >= 6 && (ByteMatcher.startsWith(headerBytes, MagicHeaders.gif87a) || ByteMatcher.startsWith(headerBytes, MagicHeaders.gif89a))) {
                    return@detect ImageFormats.gif
                }
                val bmp = MagicHeaders.bmp
                // BMP and ICO use their signature arrays' sizes as the minimum byte count instead
                // of fixed numbers.
                if (if (availableBytes < bmp.size) false else ByteMatcher.startsWith(headerBytes, bmp)) {
                    return@detect ImageFormats.bmp
                }
                val ico = MagicHeaders.ico
                if (if (availableBytes < ico.size) false else ByteMatcher.startsWith(headerBytes, ico)) {
                    return@detect ImageFormats.ico
                }
                // AVIF requires at least 12 bytes, a leading box size of at least 8, the ftyp
                // marker at offset 4 and the AVIF brand at offset 8. Example: bytes 00 00 00 20
                // give box size 32, so the marker checks run.
                val avifDetected: Boolean = if (availableBytes >= 12) {
                    // Big-endian size of the leading box.
                    val boxSize = if (headerBytes.size < 4) {
                        -1
                    } else {
                        ((headerBytes[0].toInt() and 0xff) shl 24) or
                            ((headerBytes[1].toInt() and 0xff) shl 16) or
                            ((headerBytes[2].toInt() and 0xff) shl 8) or
                            (headerBytes[3].toInt() and 0xff)
                    }
                    if (boxSize >= 8 && ByteMatcher.matchesAt(headerBytes, MagicHeaders.avifFtyp, 4)) {
                        ByteMatcher.matchesAt(headerBytes, MagicHeaders.avifBrand, 8)
                    } else {
                        false
                    }
                } else {
                    false
                }
                if (avifDetected) {
                    return@detect ImageFormats.avif
                }
                var heifDetected = false
                // HEIF tests only byte 3, the low byte of the box size, as a signed value, then
                // accepts any listed brand at offset 8; the first matching brand ends the loop.
                if (availableBytes >= 12 && headerBytes[3] >= 8 && ByteMatcher.matchesAt(headerBytes, MagicHeaders.heifFtyp, 4)) {
                    for (brand in MagicHeaders.heifBrands) {
                        if (ByteMatcher.matchesAt(headerBytes, brand, 8)) {
                            heifDetected = true
                            break
                        }
                    }
                }
                if (heifDetected) {
                    return@detect ImageFormats.heif
                }
                // Binary XML is still detected here; whether it is reported depends on the
                // detector's binaryXmlEnabled setting.
                if (availableBytes >= 4 && ByteMatcher.startsWith(headerBytes, MagicHeaders.binaryXml)) {
                    return@detect ImageFormats.binaryXml
                }
                // DNG accepts either byte order of its signature, provided at least dngMinLength
                // bytes were read.
                if (availableBytes >= MagicHeaders.dngMinLength &&
                    (ByteMatcher.startsWith(headerBytes, MagicHeaders.dngLittleEndian) || ByteMatcher.startsWith(headerBytes, MagicHeaders.dngBigEndian))
                ) {
                    return@detect ImageFormats.dng
                }
                StatusCode.unknown
            }
            // With binary XML disabled on the detector, a binary XML match is reported as unknown.
            if (result == ImageFormats.binaryXml && !detector.binaryXmlEnabled) {
                result = StatusCode.unknown
            }
            // Both branches return the detected code: a known format is returned as found,
            // otherwise the unknown code.
            val unknown = StatusCode.unknown
            if (result !== unknown) {
                return result
            }
            return unknown
        }

        @JvmStatic
        fun formatTagName(tagClass: Int, tag: Int): String {
            val prefix = when (tagClass) {
                64 -> "[APPLICATION "
                128 -> "[CONTEXT "
                192 -> "[PRIVATE "
                else -> "[UNIVERSAL "
            }
            return "$prefix$tag]"
        }

        @JvmStatic
        fun buildCountryOptions(locale: Locale, settings: AddressSettings?, countryList: List<AddressItem>): List<CountryOption> {
            var countries = countryList
            if (settings is FullAddressSettings) {
                val supported = settings.supportedCountries
                if (!supported.isEmpty()) {
                    // Only items whose id equals a supported code are kept; an empty supported
                    // list keeps every item.
                    countries = countries.filter { item -> supported.any { code -> code == item.id } }
                }
                // The default country falls back from the settings to the locale's country and
                // then to an empty string. An empty code selects nothing, because selectCountry
                // ignores empty text.
                val defaultCountry = settings.defaultCountry ?: locale.country ?: ""
                return selectCountry(defaultCountry, toCountryOptions(countries))
            }
            if (settings is BasicAddressSettings) {
                return toCountryOptions(countries)
            }
            return emptyList()
        }

        // Lenient "%s" formatting; surplus arguments are appended in brackets.
        @JvmStatic
        fun formatMessage(format: String, vararg transformedArgs: Any?): String {
            // Converts each argument to a string in place: null becomes the text null, and an
            // argument whose toString() throws is replaced by a marker and logged instead of
            // failing the whole call.
            val args = transformedArgs as Array<Any?>
            for (i in args.indices) {
                val original = args[i]
                val formatted: Any? = if (original == null) {
                    "null"
                } else {
                    try {
                        original.toString()
                    } catch (e: Exception) {
                        // The marker names the argument's class and identity hash and the
                        // exception's class. Example: an object whose toString() throws yields a
                        // marker ending in threw followed by that exception's class name.
                        val description = original.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(original))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $description", e)
                        "<" + description + " threw " + e.javaClass.name + ">"
                    }
                }
                args[i] = formatted
            }
            var index2: Int
            val length = format.length
            // The builder capacity is estimated as 16 characters per argument plus the format
            // length; it only sizes the buffer and does not limit the output.
            val estimatedSize = args.size * 16 + length
            val builder = StringBuilder(estimatedSize)
            var placeholderIndex = 0
            var startIndex = 0
            // Each %s in turn is replaced by the next argument, and scanning resumes two
            // characters after the match. It stops when arguments run out or no %s remains, so
            // extra placeholders are left in the text as they are.
            while (placeholderIndex < args.size) {
                index2 = format.indexOf("%s", startIndex)
                if (index2 == -1) break
                builder.append(format, startIndex, index2)
                builder.append(args[placeholderIndex])
                startIndex = index2 + 2
                placeholderIndex++
            }
            builder.append(format, startIndex, format.length)
            // Example: format a %s b with arguments 1 and 2 gives a 1 b [2]; with no arguments,
            // the format is returned unchanged.
            if (placeholderIndex < args.size) {
                builder.append(" [")
                builder.append(args[placeholderIndex])
                index2 = placeholderIndex + 1
                while (index2 < args.size) {
                    builder.append(", ")
                    builder.append(args[index2])
                    index2++
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun toCountryOptions(list: List<AddressItem>): ArrayList<CountryOption> {
            val options = ArrayList<CountryOption>(list.size)
            for (item in list) {
                options.add(CountryOption(item.name ?: "", item.id ?: "", false))
            }
            return options
        }

        // Marks the option matching text as selected; if none matches, every option is cleared.
        @JvmStatic
        fun selectCountry(text: String?, prefixes: List<CountryOption>): ArrayList<CountryOption> {
            if (prefixes.any { it.code == text } && text != null && text.length > 0) {
                val mappedPrefixes = ArrayList<CountryOption>(prefixes.size)
                for (option in prefixes) {
                    mappedPrefixes.add(CountryOption.withSelected(option, option.code == text))
                }
                return mappedPrefixes
            }
            val cleared = ArrayList<CountryOption>(prefixes.size)
            for (option in prefixes) {
                cleared.add(CountryOption.withSelected(option, false))
            }
            return cleared
        }

        @JvmStatic
        fun navigateWithOptions(nodeId: Int, args: NavArgs) {
            val raw = args.context.getString(nodeId, "")
            val request = parseUriRequest(raw)
            val options = Coroutines.buildOptions(NavigationActionHandler(4, args))
            args.controller.navigate(request, options)
        }

        @JvmStatic
        fun navigateToDeepLink(nodeId: Int, args: NavArgs) {
            val raw = args.context.getString(nodeId)
            val request = parseUriRequest(raw)
            val navController = args.controller
            navController.navigate(request, null)
        }

        @JvmStatic
        fun stripWhitespace(value: String?): String? {
            if (value != null) {
                return Regex("\\s").replace(value, "")
            }
            return null
        }

        @JvmStatic
        fun saveCloudBridgeCredentials(credentials: HashMap<Any?, Any?>) {
            val prefs = SdkContext.applicationContext()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
            // The null check on prefs guards every later step, so a missing preferences object
            // leaves the call with no effect.
            if (prefs != null) {
                val datasetKey = ModelStringUtils.DATASETID
                val datasetId = credentials[datasetKey.key()]
                val urlKey = ModelStringUtils.URL
                val url = credentials[urlKey.key()]
                val accessKeyKey = ModelStringUtils.ACCESSKEY
                val accessKey = credentials[accessKeyKey.key()]
                // Values are stored with toString(), so any non-null object is accepted; a missing
                // value skips the whole write instead of storing part of the set.
                if (datasetId != null && url != null && accessKey != null) {
                    val editor = prefs.edit()
                    editor.putString(datasetKey.key(), datasetId.toString())
                    editor.putString(urlKey.key(), url.toString())
                    editor.putString(accessKeyKey.key(), accessKey.toString())
                    // apply() commits the edits in memory at once and writes them to disk in the
                    // background, so the call does not wait for storage.
                    editor.apply()
                    // The access key is a secret and is not written to the log.
                    SdkLogger.log(
                        LogBehavior.APP_EVENTS,
                        "me.e",
                        " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                        datasetId,
                        url,
                        "[redacted]"
                    )
                }
            }
        }
    }
}
