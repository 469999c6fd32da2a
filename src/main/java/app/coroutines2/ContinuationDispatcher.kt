/*
 * Implements one FlowCollector whose emit sends each value through a branch chosen by the integer
 * kind, so a single class serves many unrelated collection sites. These include ripple and
 * indication updates, prompt results, preference reads, pager and form reporting, text-input
 * validation, channel creation, and flow steps that skip, stop or forward values. The fields
 * target and function carry the collaborators for each branch and are cast to whatever types that
 * branch expects. A dispatcher must therefore be built with a kind that matches the objects passed
 * in, or its first emit fails with a ClassCastException. Several branches keep state between
 * emissions in objects they are handed, such as Ref holders, interaction lists or
 * MutableStateFlows, rather than in the dispatcher itself.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines2

import accessibility.AccessibilityActionCallback
import account.StoreRef
import analytics.AnalyticsManager
import analytics.InfoEvent
import analytics.InfoEventType
import android.content.Context
import android.content.Intent
import android.view.View
import animation.OffsetAnimationTask
import async.ValidationTask
import behaviors.ClickBehaviors
import cardflow.CardDelegate
import catalog.CatalogRepository
import catalog.CatalogState
import channel.ChannelRegistrar
import checks.Conditions
import com.urbanairship.Airship
import com.urbanairship.UALog
import compat.Shortcuts
import components.Feature
import constraints.ConstraintsListener
import constraints.ConstraintsState
import events.EventSink
import fielddata.AsyncValidation
import fielddata.FieldUpdate
import fielddata.PendingFieldValue
import fielddata.ResolvedFieldValue
import fielddata.TextFieldValue
import geometry.PackedOffset
import graphics.ColorValue
import indication.IndicationState
import info.ButtonInfo
import info.IdentifiableInfo
import info.PagerGestureBehaviors
import info.StateChange
import info.TextInputInfo
import interaction.FocusGained
import interaction.FocusLost
import interaction.HoverEntered
import interaction.HoverExited
import interaction.Interaction
import interaction.PressCancelled
import interaction.PressInteraction
import interaction.PressReleased
import interaction.PressStarted
import java.util.concurrent.CopyOnWriteArrayList
import json.JsonData
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import layers.StateLayer
import layout.FormState
import layout.LayoutEvent
import layout.PagerEntry
import app.form.PagerState
import layout.SharedState
import lists.GrowableList
import logging.LogHost
import logging.LogLevel
import lookup.ScopedTask
import lookup.TextLookup
import material.PressStateNode
import messages.LogMessage
import models.ButtonModel
import models.FormModel
import models.IndicatorModel
import models.PageItem
import models.PagerGesture
import models.PagerIndicatorState
import models.PagerModel
import models.StateReactor
import models.TextInputModel
import models.ValidationState
import motion.OffsetAnimator
import nodes.NodeHelpers
import pagerenv.PagerEnvironment
import pagerstore.AccessibilityStore
import phone.PhoneCheck
import polling.PollingController
import polltasks.PollingTask
import androidx.datastore.preferences.core.Preferences
import prompt.PromptConfirmed
import prompt.PromptDismissed
import prompt.PromptIgnored
import prompt.PromptResult
import properties.ButtonBehavior
import properties.EventTrigger
import properties.PagerAction
import properties.PagerActionRule
import properties.SmsLocale
import properties.TextInputType
import registration.RegistrationManager
import registration.UpdateReason
import reporting.ButtonTapData
import reporting.ButtonTapEvent
import reporting.FormDisplayData
import reporting.FormDisplayEvent
import ripple.RippleAlphaSet
import ripple.RippleContainers
import ripple.RippleHostView
import ripple.RippleNode
import ripple.StateLayerNode
import androidx.compose.runtime.MutableState as MutableValue
import runtime.ValueTest
import settings.SettingKey
import sync.ChannelCreatedListener
import sync.SyncManager
import textchecks.TextCheck
import validation.FieldOutcome
import validators.EmailValidator
import validators.RegionCode
import validators.SmsValidator
import views.AccessibleView
import workmodel.WorkItem

/**
 * Flow collector whose behaviour on each emitted value is selected by [kind].
 */
class ContinuationDispatcher2(
    val kind: Int,
    val target: Any?,
    val function: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds the forwarding variant, kind 10: the collector becomes target and the suspending
     * function becomes function, so each value is first passed to the function and then emitted
     * downstream.
     */
    constructor(
        collector: FlowCollector<Any?>,
        function: suspend (Any?) -> Any?,
    ) : this(10, collector, function)

    /**
     * Handles kind 27. A press start creates the node's ripple container on first use, obtains a
     * ripple view for the node and starts a ripple with the node's current colour and pressed
     * alpha. That view is kept in activeRipple so a later release or cancel can remove it. Every
     * other interaction goes to the node's state layer, using the scope carried in function.
     */
    private suspend fun handleRippleInteraction(value: Any?) {
        val interaction = value as Interaction
        val node = target as RippleNode
        if (interaction is PressStarted) {
            var container = node.rippleContainer
            if (container == null) {
                container = RippleContainers.create(node.host)
                node.rippleContainer = container
            }
            val ripple = container.obtain(node)
            ripple.addRipple(
                interaction,
                node.bounded,
                node.rippleSize,
                node.rippleRadius,
                (node.color.value as ColorValue).packed,
                (node.rippleAlpha.value as RippleAlphaSet).pressedAlpha,
                node.invalidateRipple,
            )
            node.activeRipple.value = ripple
        } else if (interaction is PressReleased) {
            // Release and cancel behave the same: with no active ripple nothing happens, and
            // activeRipple itself is not cleared here.
            val ripple = node.activeRipple.value as RippleHostView?
            ripple?.removeRipple()
        } else if (interaction is PressCancelled) {
            val ripple = node.activeRipple.value as RippleHostView?
            ripple?.removeRipple()
        } else {
            val scope = function as CoroutineScope
            node.stateLayer.handleInteraction(interaction, scope)
        }
    }

    /**
     * Handles kind 28. Press interactions become ripples only once the node reports a valid size;
     * before that they are queued in pendingInteractions. Other interactions create the state
     * layer on first use and request a redraw so the new layer is drawn.
     */
    private suspend fun handleStateLayerInteraction(value: Any?) {
        val interaction = value as Interaction
        val node = target as StateLayerNode
        if (interaction is PressInteraction) {
            if (node.hasValidSize) {
                node.addRipple(interaction)
            } else {
                node.pendingInteractions.add(interaction)
            }
        } else {
            val scope = function as CoroutineScope
            var layer = node.stateLayer
            if (layer == null) {
                layer = StateLayer(node.alphaSource, node.bounded)
                NodeHelpers.invalidateDraw(node)
                node.stateLayer = layer
            }
            layer.handleInteraction(interaction, scope)
        }
    }

    /**
     * Sends SharingCommand.START at most once. The BooleanRef in target is set on the first
     * positive subscriber count and is never reset here, so later counts, and counts of zero or
     * below, emit nothing. For example, the counts 0, 2, 1 emit START only on the 2.
     */
    suspend fun handleSubscriberCount(count: Int) {
        if (count > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                val collector = function as FlowCollector<SharingCommand>
                collector.emit(SharingCommand.START)
            }
        }
    }

    /**
     * Handles a button tap, kind 20. The button's view is disabled first, then a tap event with
     * this button's layout data is posted. The button's actions run before any event handler
     * fires.
     */
    suspend fun handleTap() {
        val button = target as ButtonModel
        val layoutState = button.layoutState
        val info = button.info
        button.view?.setEnabled(false)
        val layoutData = layoutState.layoutData(buttonIdentifier = (info as IdentifiableInfo).identifier)
        val event = ButtonTapEvent(
            ButtonTapData((info as IdentifiableInfo).identifier, (info as ButtonInfo).reportingMetadata()),
            layoutData,
        )
        (button.environment.eventSink as EventSink).post(event)
        button.runActions((info as ButtonInfo).actions(), layoutData)
        if (ClickBehaviors.hasTapHandler(info.eventHandlers())) {
            val behaviors = (info as ButtonInfo).clickBehaviors()
            // A tap on a button that also submits the form does not raise the TAP event here.
            if (!behaviors.contains(ButtonBehavior.FORM_SUBMIT)) {
                button.handleEvent(EventTrigger.TAP, null)
            }
        }
        // The view's own context is used when present; otherwise Airship.c() supplies one.
        val context: Context? = (function as View).context
        button.performClick(context ?: Airship.c())

        val enableBehaviors = info.enableBehaviors()
        // When the button has enable behaviors, its enabled state is recomputed from the current
        // form and pager states, either of which may be null. Without enable behaviors the view is
        // simply enabled again.
        if (enableBehaviors != null && !enableBehaviors.isEmpty()) {
            val pagerState = layoutState.pager?.state?.value as PagerState?
            val formStateFlow = layoutState.form?.stateFlow as StateFlow<*>?
            val formState = formStateFlow?.value as FormState?
            button.view?.setEnabled(button.isEnabledFor(formState, pagerState))
        } else {
            button.view?.setEnabled(true)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ObservedState
                val observer = target as StateObserver
                // Kind 0: when the observer has already dispatched, or the state differs from the
                // one held in function, a non-empty listener list makes emit throw the failure
                // built from its iterator. Otherwise the observer is marked dispatched.
                if (observer.dispatched || state != function as ObservedState?) {
                    val iterator = (observer.listeners as CopyOnWriteArrayList<*>).iterator()
                    if (iterator.hasNext()) {
                        throw Shortcuts.nextFailure(iterator)
                    }
                    observer.dispatched = true
                }
            }

            1 -> {
                // Confirmed runs the callback in target and Dismissed runs the one in function;
                // Ignored does nothing.
                when (value as PromptResult) {
                    PromptConfirmed -> (target as () -> Any?).invoke()
                    PromptDismissed -> (function as () -> Any?).invoke()
                    PromptIgnored -> {}
                }
            }

            2 -> {
                val collector = target as FlowCollector<Boolean>
                val preferences = value as Preferences
                val name = (function as SettingKey).name
                // A missing key reads as null and so counts as enabled; only a stored false emits
                // false.
                val stored = preferences.get(Preferences.Key<Any?>(name)) as Boolean?
                val enabled = stored ?: true
                collector.emit(enabled)
            }

            3 -> {
                // Passes each constraints change to the listener together with the work item held
                // in function.
                val state = value as ConstraintsState
                (target as ConstraintsListener).onConstraintsChanged(function as WorkItem, state)
            }

            4 -> {
                val collector = target as FlowCollector<Unit>
                val brandOptions = value as List<*>
                val delegate = function as CardDelegate
                // A missing payment type or detected brand becomes an empty string, so the event
                // always carries both values. Brand options are sent comma-joined; for example,
                // [a, b] is sent as "a,b".
                val paymentType = delegate.paymentMethod.type ?: ""
                val txVariant = delegate.outputData().brandSelection?.detectedBrand?.txVariant ?: ""
                val properties = mapOf("dualBrands" to brandOptions.joinToString(","))
                val event = InfoEvent(
                    paymentType,
                    InfoEventType.DISPLAYED,
                    "dual_brand_button",
                    txVariant,
                    properties,
                    1863,
                )
                (delegate.analyticsManager as AnalyticsManager).trackEvent(event)
                val level = LogLevel.DEBUG
                // The tag is built only when debug logging is enabled.
                if (LogHost.logger.isLoggable(level)) {
                    val name = CardDelegate::class.java.name
                    // For a class name such as x.y.CardDelegate, the part before any '$' is kept
                    // and the text after the last dot gives CardDelegate. Any trailing Kt is then
                    // removed, giving the tag CO.CardDelegate. If that simple name were empty, the
                    // full class name would be used instead.
                    val outerName = name.substringBefore('$')
                    val simpleName = outerName.substringAfterLast('.', outerName)
                    val tag = "CO." + if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name
                    LogHost.logger.log(level, tag, "new brand options: " + brandOptions.joinToString(","), null)
                }
                // Downstream receives Unit only after the event has been tracked and logged.
                collector.emit(Unit)
            }

            5 -> {
                val interaction = value as Interaction
                val active = target as ArrayList<Interaction>
                // Each exit removes its own matching enter, so overlapping hovers keep the flag
                // true until every enter has been matched by its exit.
                if (interaction is HoverEntered) {
                    active.add(interaction)
                } else if (interaction is HoverExited) {
                    active.remove(interaction.enter)
                }
                (function as MutableValue<Boolean>).value = !active.isEmpty()
            }

            6 -> {
                val collector = target as FlowCollector<List<*>>
                val store: StoreRef? = (value as CatalogState).profile()?.primaryStore()
                // A catalog with no profile or no primary store emits an empty list, and so does a
                // repository that returns null, so downstream never receives null.
                val items: List<*> = if (store == null) {
                    emptyList<Any?>()
                } else {
                    (function as CatalogRepository).loadItems(store.id) as List<*>? ?: emptyList<Any?>()
                }
                collector.emit(items)
            }

            7 -> {
                // Whatever downstream throws is stored in the ObjectRef from function and then
                // rethrown, so code holding that ref can inspect the exception after it
                // propagates.
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (function as Ref.ObjectRef<Throwable>).element = e
                    throw e
                }
            }

            8 -> {
                val skipped = target as Ref.IntRef
                val count = skipped.element
                // While the counter is 0, the value is dropped and the counter becomes 1; every
                // later value is emitted. For example, starting from 0, the values a, b, c emit
                // only b and c.
                if (count >= 1) {
                    (function as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = count + 1
                }
            }

            9 -> {
                // Values are forwarded while the test holds. The first failing value is not
                // emitted; instead it throws AbortFlowException carrying this collector, which
                // stops the upstream flow.
                val matches = (target as ValueTest).invoke(value) as Boolean
                if (matches) {
                    (function as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            10 -> {
                val collector = target as FlowCollector<Any?>
                (function as suspend (Any?) -> Any?).invoke(value)
                collector.emit(value)
            }

            // The numeric value is truncated to Int before the check.
            11 -> handleSubscriberCount((value as Number).toInt())

            12 -> {
                val enabled = value as Boolean
                val job = target as Ref.ObjectRef<Job?>
                // A true value launches a polling task in the controller's scope and keeps its Job
                // in the ref. A false value cancels the job held there, if there is one.
                if (enabled) {
                    val controller = function as PollingController
                    job.element = (controller.scope as CoroutineScope).launch(block = PollingTask(controller, null, 0))
                } else {
                    job.element?.cancel(null)
                }
            }

            13 -> {
                val interaction = value as Interaction
                val indication = function as IndicationState
                val active = target as GrowableList
                // Start interactions are added, and each end removes the exact start it refers to,
                // so the list holds only interactions still in progress.
                if (interaction is FocusGained || interaction is HoverEntered || interaction is PressStarted) {
                    active.add(interaction)
                } else if (interaction is FocusLost) {
                    active.remove(interaction.focus)
                } else if (interaction is HoverExited) {
                    active.remove(interaction.enter)
                } else if (interaction is PressReleased) {
                    active.remove(interaction.press)
                } else if (interaction is PressCancelled) {
                    active.remove(interaction.press)
                }
                val items = active.items
                val size = active.size
                // Flags: 1 = hovered, 2 = focused, 4 = pressed
                var flags = 0
                // Flags are recomputed from the whole list each time, so several active
                // interactions of one kind set their bit only once. For example, an active
                // FocusGained and PressStarted give 2 or 4 = 6, and releasing that press leaves 2.
                for (index in 0 until size) {
                    when (items[index] as Interaction) {
                        is FocusGained -> flags = flags or 2
                        is HoverEntered -> flags = flags or 1
                        is PressStarted -> flags = flags or 4
                        else -> {}
                    }
                }
                indication.flags.update(flags)
            }

            14 -> {
                val collector = target as FlowCollector<Result<*>>
                val text = value as String
                // The lookup outcome, whether success or failure, is emitted as a Result rather
                // than thrown.
                val result = (function as TextLookup).lookup(text)
                collector.emit(result)
            }

            15 -> {
                val channelId = value as String
                val context = function as Context
                val registrar = target as ChannelRegistrar
                // The channel-created broadcast is sent only when the config option enables it,
                // and it is limited to this app's package and category. A failed send is logged
                // and does not stop the listener notifications below.
                if (registrar.configProvider.options().broadcastChannelCreated) {
                    val intent = Intent("com.urbanairship.CHANNEL_CREATED")
                        .setPackage(context.packageName)
                        .addCategory(context.packageName)
                        .putExtra("channel_id", channelId)
                    try {
                        context.sendBroadcast(intent)
                    } catch (e: Exception) {
                        UALog.e(e, LogMessage(17))
                    }
                }
                for (listener in registrar.listeners as CopyOnWriteArrayList<ChannelCreatedListener>) {
                    val owner = listener.owner
                    // A listener of kind 0 dispatches a sync job only while the registration
                    // feature is enabled. Any other kind requests a registration update when the
                    // registration state is active.
                    when (listener.kind) {
                        0 -> {
                            val sync = owner as SyncManager
                            if (sync.privacyManager.isEnabled(Feature.REGISTRATION)) {
                                sync.jobDispatcher.dispatch(SyncManager.SYNC_JOB)
                            }
                        }

                        else -> {
                            val registration = owner as RegistrationManager
                            if (Conditions.isActive(registration.state)) {
                                registration.updater.request(UpdateReason.CHANNEL_READY)
                            }
                        }
                    }
                }
            }

            16 -> {
                val newOffset = (value as PackedOffset).packed
                // An animation is launched only when neither the current nor the new offset is the
                // NaN pair and their second coordinates differ; otherwise the animator snaps
                // straight to the new offset. For example, a change in the first coordinate alone
                // leaves the low 32 bits equal, so the animator snaps instead of animating.
                val animator = target as OffsetAnimator
                // 9205357640488583168L is the packed pair of NaN coordinates; the low 32 bits hold the second coordinate
                if (((animator.currentValue() as PackedOffset).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (newOffset and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animator.currentValue() as PackedOffset).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((newOffset and 0xffffffffL).toInt())
                ) {
                    (function as CoroutineScope).launch(block = OffsetAnimationTask(animator, newOffset, null, 3))
                } else {
                    animator.snapTo(PackedOffset(newOffset))
                }
            }

            17 -> {
                val formState = value as FormState
                val form = target as FormModel
                // Once displayReported is set, this branch does nothing. When no inputs are
                // displayed, the report is skipped and logged, so a later state can report
                // instead.
                if (!formState.displayReported) {
                    if (!(formState.displayedInputs as Collection<*>).isEmpty()) {
                        val formInfo = formState.formInfo()
                        val displayData = FormDisplayData(formInfo.identifier, formInfo.formType, formInfo.responseType)
                        val layoutData = form.layoutState.layoutData(formInfo)
                        val event = FormDisplayEvent(displayData, layoutData)
                        (form.environment.eventSink as EventSink).post(event)
                        // After the event is posted, the shared form state is rewritten and the
                        // scope in function is cancelled with a success message.
                        val stateFlow = (form.formStateRef.current as SharedState).mutable as MutableStateFlow<FormState>
                        stateFlow.update { FormState.withChanges(it, null, null, false, null, 767) }
                        (function as CoroutineScope).cancel("Successfully reported form display.")
                    } else {
                        UALog.v("Skipped form display reporting! No inputs are currently displayed.")
                    }
                }
            }

            18 -> {
                val change = value as StateChange
                (target as StateReactor).onStateChange(change.change, (function as StateFlow<*>).value)
            }

            19 -> {
                val gestures = function as PagerGestureBehaviors
                val collector = target as FlowCollector<Any>
                // A null gesture, or a behaviour getter that returns null, emits nothing.
                val next = when (value as PagerGesture?) {
                    null -> null
                    PagerGesture.SWIPE_NEXT -> gestures.swipeNext()
                    PagerGesture.SWIPE_PREVIOUS -> gestures.swipePrevious()
                    PagerGesture.TAP -> gestures.tap()
                }
                if (next != null) {
                    collector.emit(next)
                }
            }

            20 -> handleTap()

            21 -> {
                val collector = target as FlowCollector<Any?>
                val pagerState = value as PagerState
                val store = (function as PagerEnvironment).accessibilityStore as AccessibilityStore
                val identifier = pagerState.identifier
                // A pager with no entry in the accessibility store gets an empty action list.
                val entry = (store.entries as StateFlow<Map<*, *>>).value[identifier] as PagerEntry?
                val actions = entry?.actions ?: emptyList<Any?>()
                collector.emit(pagerState.toPagerData(actions))
            }

            22 -> {
                val pair = value as Pair<*, *>
                val pagerState = pair.first as PagerState
                val page = pair.second as PageItem?
                val view = target as AccessibleView
                // A null page passes null actions. The callback carries the pager model and the
                // pager state that arrived with this value.
                view.setAccessibilityActions(
                    page?.accessibilityActions,
                    AccessibilityActionCallback(24, function as PagerModel, pagerState),
                )
            }

            23 -> {
                val collector = target as FlowCollector<Pair<PagerState, Any?>>
                val pagerState = value as PagerState
                // Pairs the state with the page whose identifier equals the current page id; when
                // no page matches, null is emitted as the second element.
                val page = (function as PagerModel).pages.firstOrNull {
                    (it as PageItem).identifier == pagerState.currentPageId()
                }
                collector.emit(Pair(pagerState, page))
            }

            24 -> {
                val event = value as LayoutEvent
                val pagerState = (function as PagerModel).pagerState
                // The first rule whose predicate matches the event, or that has no predicate,
                // decides the action.
                val rule = (target as List<PagerActionRule>).firstOrNull { it.predicate?.matches(event) ?: true }
                val action = rule?.action
                val stateFlow = pagerState.mutable as MutableStateFlow<PagerState>
                if (action != null) {
                    // The two updates differ only in one boolean argument. A PAUSE rule sets it
                    // true, and it is set false when no rule gives an action while the current
                    // state isPaused. When no rule applies and the state is not paused, nothing
                    // changes.
                    when (action) {
                        PagerAction.PAUSE -> stateFlow.update {
                            PagerState.withChanges(
                                it, 0, 0, false, null, null, 0, false, false, false, false, true, false,
                                12287,
                            )
                        }
                    }
                } else if ((pagerState.state.value as PagerState).isPaused) {
                    stateFlow.update {
                        PagerState.withChanges(
                            it, 0, 0, false, null, null, 0, false, false, false, false, false, false,
                            12287,
                        )
                    }
                }
            }

            25 -> {
                val collector = target as FlowCollector<PagerIndicatorState>
                val pagerState = value as PagerState
                // The page count comes from the number of page ids, and auto-advance is read from
                // the indicator model on every emission.
                val indicatorState = PagerIndicatorState(
                    pagerState.pageIds.size,
                    pagerState.pageIndex,
                    pagerState.progress,
                    pagerState.completedPages,
                    (function as IndicatorModel).isAutoAdvancing(),
                )
                collector.emit(indicatorState)
            }

            26 -> {
                val pair = value as Pair<*, *>
                val text = pair.first as String
                val smsLocale = pair.second as SmsLocale?
                val input = target as TextInputModel
                (input.text as MutableStateFlow<String>).update { text }
                val formController = input.formController
                val validation = function as MutableStateFlow<ValidationState?>
                val info = input.info
                // VALIDATING is set only when there is text or an earlier validation result, so an
                // untouched empty field stays with no state.
                if (text.length > 0 || validation.value != null) {
                    validation.update { ValidationState.VALIDATING }
                }
                val trimmed = text.trim().toString()
                val textInfo = info as TextInputInfo
                val attributeName = textInfo.attributeName
                val inputType = textInfo.inputType
                // An attribute map is built only when the input names an attribute and the trimmed
                // text is non-empty. For example, "  a " with attribute name n yields n to "a".
                val attributeValue = if (trimmed.length > 0) JsonData.wrap(trimmed) else null
                val attributes = if (attributeName != null && attributeValue != null) {
                    mapOf(attributeName to attributeValue)
                } else {
                    null
                }
                val result: FieldOutcome
                if (trimmed.length != 0) {
                    result = when (inputType) {
                        TextInputType.EMAIL -> {
                            val validator = EmailValidator(TextCheck(trimmed, 2))
                            // Email checks run asynchronously after a 1.5 second delay.
                            val delay = 1.5.toDuration(DurationUnit.SECONDS)
                            PendingFieldValue(
                                AsyncValidation(ValidationTask(input, validator, attributes, null, 12), delay),
                            )
                        }

                        TextInputType.NUMBER -> {
                            val error = input.validate(trimmed)
                            val errors = if (error != null) listOf(error) else null
                            ResolvedFieldValue(TextFieldValue(trimmed, errors, attributes))
                        }

                        TextInputType.SMS -> {
                            // Without an SMS locale, the field resolves to no value and is then
                            // marked INVALID below.
                            if (smsLocale == null) {
                                ResolvedFieldValue(null)
                            } else {
                                val region = RegionCode(smsLocale.countryCode)
                                val lengthRange = smsLocale.lengthRange
                                val min = lengthRange?.min
                                val max = lengthRange?.max
                                val bounds = com.launchdarkly.sdk.android.l_2()
                                // Missing length bounds default to 0 and Int.MAX_VALUE, so any
                                // length passes that part of the check.
                                bounds.u0 = min ?: 0
                                bounds.v0 = max ?: Int.MAX_VALUE
                                val validator = SmsValidator(PhoneCheck(trimmed, region, bounds, 15))
                                PendingFieldValue(
                                    AsyncValidation(ValidationTask(input, validator, attributes, null, 13)),
                                )
                            }
                        }

                        TextInputType.TEXT -> {
                            val error = input.validate(trimmed)
                            val errors = if (error != null) listOf(error) else null
                            ResolvedFieldValue(TextFieldValue(trimmed, errors, attributes))
                        }

                        TextInputType.TEXT_MULTILINE -> {
                            val error = input.validate(trimmed)
                            val errors = if (error != null) listOf(error) else null
                            ResolvedFieldValue(TextFieldValue(trimmed, errors, attributes))
                        }
                    }
                } else {
                    // For empty text, an optional field resolves to an empty TextFieldValue
                    // carrying any validation error. A required field resolves to no value and so
                    // becomes INVALID.
                    val error = input.validate(trimmed)
                    val errors = if (error != null) listOf(error) else null
                    result = if (!textInfo.requirement.isRequired) {
                        ResolvedFieldValue(TextFieldValue(trimmed, errors, attributes))
                    } else {
                        ResolvedFieldValue(null)
                    }
                }
                // Pending results are validated in the input's scope and write their outcome to
                // the same validation flow. Resolved results set VALID or INVALID immediately.
                when (result) {
                    is PendingFieldValue -> {
                        (input.scope as CoroutineScope).launch(block = ScopedTask(result, validation, null, 21))
                    }

                    is ResolvedFieldValue -> {
                        // VALID when a value object exists and any text entered passes
                        // validation, and INVALID otherwise.
                        val passes = trimmed.isEmpty() || input.validate(trimmed) == null
                        validation.update {
                            if (result.value != null && passes) ValidationState.VALID else ValidationState.INVALID
                        }
                    }
                }
                val identifier = textInfo.base.identifier
                // The form controller receives the untrimmed text, the outcome and the input's
                // current state snapshot.
                formController.updateField(FieldUpdate(inputType, identifier, text, result), input.stateSource.snapshot)
            }

            27 -> handleRippleInteraction(value)

            28 -> handleStateLayerInteraction(value)

            else -> {
                val interaction = value as Interaction
                // Counts presses in progress: starts increment the count, while releases and
                // cancels decrement it, and the node counts as pressed while the count is above
                // zero. For example, two starts and one release leave a count of 1, so the node is
                // still pressed. The layout node is invalidated only when the pressed flag
                // actually changes.
                val pressCount = target as Ref.IntRef
                if (interaction is PressStarted) {
                    pressCount.element++
                } else if (interaction is PressReleased) {
                    pressCount.element--
                } else if (interaction is PressCancelled) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = function as PressStateNode
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    NodeHelpers.requireLayoutNode(node).invalidate()
                }
            }
        }
    }
}
