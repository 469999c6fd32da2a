/*
 * Runs one of sixteen suspend bodies, picked by caseIndex, as a single suspend function object.
 * Each body casts target and argument to the types its case expects and casts the invocation value
 * to its receiver. Only the case 14 and 15 handlers produce a value. The class holds no mutable
 * state of its own, and its three fields are read-only. A caller must pair each caseIndex with
 * matching target, argument and value types, or the casts throw ClassCastException.
 */
package app.counter

import adapters.Labeled
import androidx.core.view.PointerBlock
import app.account.AccountRecord
import app.actions.DispatchAction
import app.analytics.AnalyticsEvent
import app.animation2.FloatAnimationTarget
import app.animation2.FloatAnimationHolder
import app.animation2.MotionSpec
import app.callbacks.Callback
import app.channels.EventSink
import app.checkout.payment.CoroutineRunner
import app.checkout.payment.GestureLoop
import app.color.data2.ColorGroup
import app.color2.DialogData
import app.colorfamily.ColorFamilyIcons
import app.colorfamily.ColorFamilyViewModel
import app.colors.BasicColorDetails
import app.colors.ColorDetails
import app.colors.LoadingState
import app.colors2.ColorCollection
import app.colors2.ItemComparator
import app.colors2.LrvAttribute
import app.colortype.ColorType
import app.commerce.UserProfile
import app.compose.lazy.CacheKey
import app.compose.lazy.CacheManager
import app.credentials.DefaultLocaleProvider
import app.dispatch4.DispatchLambda
import app.dispatch4.SummaryQuery
import app.errors.GenericError
import app.events.ChannelRegistrar
import app.flows.EventSinkHelper
import app.interaction.InteractionEvent
import app.mapping.UiHelpers
import app.platform.AndroidTimeoutPolicy
import app.platform.PaddingValuesCompat
import app.platform.TimeoutPolicy
import app.session4.SessionConfig
import app.session5.SessionController
import app.summary.SummaryDaoImpl
import app.colors.loader.TranslationRepository
import app.colors.loader.TranslationRepository2
import app.ui.input.ScopeHolder
import app.ui.lambda.ActionHandler
import app.ui.lambda.CollectionHolder
import app.ui.lambda.Insets2
import app.ui.lambda.LifecycleCallback
import app.ui.lambda.SnackbarController
import app.ui.lambda.SnackbarDuration
import app.ui.lambda.TapTarget
import app.ui.modal.ChannelHandle
import text.selection.ResourceTask
import app.utils.toHyphenLocaleTag
import com.bumptech.glide.TransactionRunner
import com.google.firebase.messaging.MessageDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import repository.result.Failure
import repository.result.Success
import java.util.Locale

/**
 * One suspend body per case index.
 */
class ContinuationLambda(
    val caseIndex: Int,
    val target: Any?,
    val argument: Any?
) : suspend (Any?) -> Any? {

    /**
     * Any index outside 0..14, including negatives, falls through to handleCase15. The cast on the
     * value happens before the handler runs, so a wrong value type fails before any work starts.
     */
    override suspend operator fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> handleCase0(value as ScopedEvent)
        1 -> handleCase1(value as CoroutineScope)
        2 -> handleCase2(value as CoroutineScope)
        3 -> handleCase3(value as CoroutineScope)
        4 -> handleCase4(value as CoroutineScope)
        5 -> handleCase5(value as CoroutineScope)
        6 -> handleCase6(value as ScopeHolder)
        7 -> handleCase7(value as CoroutineScope)
        8 -> handleCase8(value as CoroutineScope)
        9 -> handleCase9(value as ScopeHolder)
        10 -> handleCase10(value as ScopeHolder)
        11 -> handleCase11(value as CoroutineScope)
        12 -> handleCase12(value as CoroutineScope)
        13 -> handleCase13(value as EventSink)
        14 -> handleCase14(value as CoroutineScope)
        else -> handleCase15(value as Locale)
    }

    private suspend fun handleCase0(event: ScopedEvent) {
        val worker = argument as ScopedWorker
        worker.run(event)
    }

    private suspend fun handleCase1(scope: CoroutineScope) {
        val runner = argument as MessageDispatcher
        // The check throws IllegalStateException when nothing is pending, so the loop below never
        // starts with a count of zero.
        check(runner.counter.value.get() > 0)
        // Consume queued messages until the pending count drops to zero.
        do {
            // Checking the runner's own scope, not the caller's, stops consumption once that scope
            // is cancelled, before the next item is taken.
            runner.scope.coroutineContext.ensureActive()
            // Trace with a starting count of 3: three items are consumed, the decrements give 2, 1
            // and 0, and the loop exits on 0.
            runner.consumer(runner.queue.receive())
        } while (runner.counter.value.decrementAndGet() != 0)
    }

    private suspend fun handleCase2(scope: CoroutineScope) {
        val title = argument as String
        val owner = target as ColorFamilyViewModel
        val loadFlow = owner.loadingStateFlow
        val stateFlow = owner.uiStateFlow
        // Cached details are published before the fetch, so the title shows at once. A null lookup
        // falls back to an empty-named Default entry.
        val basicInfo = owner.loadColorGroup(title) as BasicColorDetails?
        stateFlow.update { it.copy(title = title, details = basicInfo ?: ColorDetails("", ColorType.Default)) }
        when (val result = owner.colorFamilyRepository.fetch(title)) {
            is Failure -> {
                stateFlow.update {
                    // The error dialog's action navigates back, so dismissing it leaves the
                    // screen.
                    it.copy(dialogData = DialogData.create(GenericError, onAction = { owner.navigateBack() }))
                }
                // On failure, error is set while isInitialLoading stays true.
                loadFlow.update { it.copy(error = true, isInitialLoading = true) }
            }
            is Success -> {
                val group = result.value as ColorGroup
                // Brightness comes from the first collection entry with this title, then its first
                // LrvAttribute. A missing entry, missing attributes or no LrvAttribute each yield
                // null.
                stateFlow.update { current ->
                    val lrvAttribute = ColorCollection.all()
                        .firstOrNull { it.title == title }
                        ?.attributes
                        ?.firstOrNull { it is LrvAttribute } as LrvAttribute?
                    current.copy(
                        groupName = group.name,
                        subgroups = group.subGroups.sortedWith(ItemComparator(10)),
                        brightness = lrvAttribute?.lrv
                    )
                }
                owner.tracker.track(AnalyticsEvent("Color Family", group.name))
                // Loading flags are applied in two stages: 2 after the group data is in state,
                // then 1 after the icon is set.
                loadFlow.update { LoadingState.withFlags(it, 2) }
                // The title read here is the one written at the start of this handler. A title
                // absent from the icon map gives a null identifier.
                val icon = ColorFamilyIcons.map[stateFlow.value.title]
                stateFlow.update { it.copy(identifier = icon) }
                loadFlow.update { LoadingState.withFlags(it, 1) }
            }
        }
    }

    private suspend fun handleCase3(scope: CoroutineScope) {
        val channel = argument as FloatAnimationTarget
        // Collection suspends this body for as long as the update flow keeps emitting.
        channel.source.updates().collect(EventSinkHelper(28, channel, scope))
    }

    private suspend fun handleCase4(scope: CoroutineScope) {
        val holder = (target as FloatAnimationHolder).runner
        // Animates the holder's runner to 0f with the MotionSpec passed as argument.
        holder.animateTo(0f, argument as MotionSpec)
    }

    private suspend fun handleCase5(scope: CoroutineScope) {
        val user = argument as UserProfile
        val controller = target as SessionController
        val holder = controller.state
        // The user is stored in controller state before the session transaction starts.
        holder.value = user
        val session = controller.session
        val accountInfo = AccountRecord(user.uid, user.commerceId)
        // The session must be a SessionConfig, or this cast throws before any transaction runs.
        val config = session as SessionConfig
        // The AccountRecord built from the user's uid and commerceId is handed to the transaction
        // body.
        TransactionRunner.perform(config.delegate, false, true, DispatchLambda(16, config, accountInfo))
    }

    private suspend fun handleCase6(scope: ScopeHolder) {
        val config = argument as PaddingValuesCompat
        // Gesture handling runs through GestureLoop.awaitEach in the supplied ScopeHolder.
        GestureLoop.awaitEach(scope, PointerBlock(config, null, 2))
    }

    private suspend fun handleCase7(scope: CoroutineScope) {
        val state = target as CollectionHolder
        val padding = argument as Insets2
        // The insets map to the fields as left, top, bottom, right into first through fourth.
        state.first = padding.left
        state.second = padding.top
        state.third = padding.bottom
        state.fourth = padding.right
        // applyValues runs only after all four fields are written, so it sees one complete set.
        state.applyValues()
    }

    private suspend fun handleCase8(scope: CoroutineScope) {
        val state = target as CollectionHolder
        // The interaction event is passed straight to the holder's handle method.
        state.handle(argument as InteractionEvent)
    }

    private suspend fun handleCase9(scope: ScopeHolder) {
        val callback = argument as Callback
        CoroutineRunner.run(scope, onTap = ResourceTask(2, callback))
    }

    private suspend fun handleCase10(scope: ScopeHolder) {
        val labeled = argument as TapTarget
        // The same TapTarget feeds both the lifecycle callback and the action handler.
        CoroutineRunner.run(scope, LifecycleCallback(labeled, null), ActionHandler(labeled, 3))
    }

    private suspend fun handleCase11(scope: CoroutineScope) {
        // A null controller ends the body at once, with no delay and no dismissal.
        val snackbar = target as SnackbarController? ?: return
        val duration = snackbar.config.duration
        val hasAction = snackbar.config.action != null
        val timeout = argument as TimeoutPolicy?
        val rawDuration = when (duration) {
            // Indefinite maps to Long.MAX_VALUE, which is never below Int.MAX_VALUE, so the
            // timeout policy is skipped for it.
            SnackbarDuration.Indefinite -> Long.MAX_VALUE
            SnackbarDuration.Long -> 10000L
            SnackbarDuration.Short -> 4000L
        }
        // A null policy keeps the raw duration. Trace: a Short snackbar with an action sends 4000
        // and 7 to the manager, and its answer becomes the delay.
        val resolvedDuration = timeout?.let {
            if (rawDuration < Int.MAX_VALUE) {
                val value = rawDuration.toInt()
                // Content flags: icons and text, plus controls when the snackbar has an action.
                val feedbackType = if (hasAction) 7 else 3
                val timeoutMillis = (it as AndroidTimeoutPolicy).manager.getRecommendedTimeoutMillis(value, feedbackType)
                // An answer of Int.MAX_VALUE is widened to Long.MAX_VALUE rather than taken as a
                // finite wait.
                if (timeoutMillis != Int.MAX_VALUE) timeoutMillis.toLong() else Long.MAX_VALUE
            } else rawDuration
        } ?: rawDuration
        delay(resolvedDuration)
        // Dismissal happens only if the delay completes. Cancellation during the wait skips it.
        snackbar.dismiss()
    }

    private suspend fun handleCase12(scope: CoroutineScope) {
        val holder = target as CacheManager
        val key = argument as CacheKey
        // The key goes straight to the CacheManager's load call.
        holder.load(key)
    }

    private suspend fun handleCase13(sink: EventSink) {
        val holder = argument as ChannelRegistrar
        val handle = ChannelHandle(5, sink)
        // The handle is registered before the await begins.
        holder.register(handle)
        // The dispatch action is built from the same registrar and handle registered above.
        val dispatch = DispatchAction(12, holder, handle)
        UiHelpers.awaitClosed(sink, dispatch)
    }

    private suspend fun handleCase14(scope: CoroutineScope): Any? {
        val source = target as TranslationRepository
        val channel = source.client
        val codes = argument as List<String>
        val provider = source.localeProvider as DefaultLocaleProvider
        // The locale is resolved at call time, so each call uses the provider's current locale.
        val locale = provider.resolveLocale()
        // The translation client's result is returned unchanged as this body's value.
        return channel.translate(codes, locale, null, true)
    }

    private suspend fun handleCase15(locale: Locale): Any? {
        val channel = argument as TranslationRepository2
        val dao = channel.dao
        // The invocation locale is converted to a hyphenated tag, which is used as the query key.
        val hyphenTag = locale.toHyphenLocaleTag()
        val sink = dao as SummaryDaoImpl
        // The query runs inside a database transaction, and its result is returned unchanged.
        return TransactionRunner.perform(sink.database, true, true, SummaryQuery(hyphenTag, sink, 12))
    }
}
