/*
 * Implements one function object whose integer kind picks which screen body, callback or helper
 * runs when it is invoked with two arguments. Most kinds read the first argument as a ComposerImpl
 * and the second as change flags, cast receiver and extra to that screen's inputs, and then either
 * emit content or skip the group. The emitting kinds share one remember pattern: a callback is
 * built on the first pass or when one of its inputs changes, and the stored one is reused
 * otherwise. Kinds 3, 21 and 22 do not compose at all; they route runtime events, merge a schedule
 * entry and build a Schedule.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.colordetail

import android.content.Context
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.account.AccountSection
import app.account3.AccountState
import app.account.infoCard
import app.accountui.AccountContent
import app.back.backHandler
import app.banners.messageHost
import app.scoring.Basket
import app.collections.ComposableLambda
import app.collections.composableLambda
import app.colorcard.CardSize
import app.colorcard.CardStyle
import app.colorcard.ColorCard
import app.colorcard.filterSelector
import app.colorrow.ColorWidget
import app.colorrow.showColorRow
import app.common.Common
import app.confirmation.ConfirmationAction
import app.enrollment.EnrollmentState2 as OrderConfirmationUiState
import app.enrollment.EnrollmentViewModel as OrderConfirmationViewModel
import app.confirmationui.orderConfirmationScreen
import kotlinx.coroutines.CoroutineScope
import app.colorupdate.ColorDataViewModel as DebugSettingsViewModel
import app.debug.DebugViewModel
import app.debug.EnvironmentAction
import app.debug.EnvironmentState
import app.debug.LocalizationAction
import app.debug.LocalizationState
import app.colorupdate.LocalizationViewModel
import app.colorupdate.SampleOrderState
import app.debug.autofillRow
import app.debug.debugDivider
import app.debug.optionRow
import app.debug.environmentSelector
import app.debug.resetOnboardingRow
import app.debug.resetReturningUsersRow
import app.debug.resetUserTipsRow
import app.debug.toggleRow
import app.deleteaccount.DeleteAccountLambdas
import account.security.DeleteAccountViewModel
import app.color2.DialogData
import app.dialogs.dataDialog
import app.dialogs.valueDialog
import app.events.EventList
import app.footer.Footers
import androidx.navigation.fragment.NavHostFragment
import app.graphics.Colors
import app.graphics.IntStates
import app.graphics.Shapes
import app.host.ScreenHost
import app.ids.IdGenerator
import app.layout.Arrangements
import app.layout.Insets
import app.layout.InsetsHeight
import app.layout.InsetsHolder
import app.layout.columnPolicy
import app.layout.spacer
import app.links.LinkAction
import app.material.ColorScheme
import app.material.ColorSchemes
import app.material.Texts
import app.node.NodeSetters
import app.checkout2.PaymentMethod2
import app.paymentui.cardOption
import app.paymentui.googlePayOption
import app.profile.ProfileAction
import app.profile.ProfileSections
import app.profile.ProfileUiState
import app.profile.RevealContent
import app.profileheader.HeaderContent
import app.promo.HostCallback
import app.promo.HostRunnable
import app.promo.showPromo
import app.remember.ConfigModel
import app.runtime.ComposerImpl
import app.runtime.end
import app.runtime.shouldExecute
import app.runtime.currentCompositionLocalMap
import app.runtime.Dismiss
import app.runtime.Event
import app.runtime.Frame
import app.coroutines3.IntState
import app.runtime.Marker
import app.runtime.Message
import app.coroutines3.MutableState
import app.runtime.SlotMarkers
import app.runtime.State
import app.runtime.applyNodeSetter
import app.runtime.collectAsState
import app.runtime.dispatch
import app.runtime.rememberScope
import app.runtime.updateChangedFlags
import app.schedules.ScheduleDefinition
import app.automation.AbstractMarker
import app.automation.Schedule
import app.scheduling.ScheduleEntry
import app.scheduling.ScheduleStatus
import app.automation.ScheduleWithExpiry
import app.schedulingconfig.ScheduleConfig
import app.scope.Scopes
import app.scoped.ScopedEvent
import app.scopedui.scopedEffect
import app.scrolling.Scrolling
import app.search.SearchActionLambda as SearchLifecycleAction
import app.search.SearchState as SearchUiState
import app.search.SearchViewModel
import app.search.clearButton
import app.search.searchScreen
import app.session.SessionManagerImpl
import app.ui.util3.CurrencyFormatter
import androidx.compose.ui.text.TextStyle
import app.theme.AppColors
import app.ui.Alignments
import app.ui.BaseModifier
import util.fold.Modifier
import app.ui.materializeModifier
import androidx.compose.ui.unit.sp
import app.ui.components.Widgets
import com.evdarex.diy.R
import com.evdarex.diy.account.manager.presentation.manage.DeleteAccountFragment
import com.evdarex.diy.account.manager.presentation.profile.ProfileFragment
import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment
import com.evdarex.diy.feature.cart.presentation.checkout.confirmation.OrderConfirmationFragment
import com.evdarex.diy.feature.findcolor.presentation.screen.landingscreen.FindColorLandingFragment
import com.evdarex.diy.feature.findcolor.presentation.screen.search.SearchViewFragment
import com.evdarex.diy.feature.findcolor.presentation.screen.visualize.VisualizeSavedColorsFragment

/**
 * kind selects the branch in invoke, and receiver and extra hold the two inputs that branch needs.
 * Their expected types differ per kind, so a mismatch is not caught here and only fails with
 * ClassCastException at the cast inside invoke. For example, kind 19 expects a SearchViewFragment
 * and a ScreenHost, while kind 21 reads only receiver as a LinkedHashMap and kind 22 reads only
 * extra as a ScheduleConfig.
 */
class ScreenLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val extra: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind 9, storing the card as receiver and the function as extra; invoke later hands
     * both to filterSelector.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(card: ColorCard, function: Function1<*, *>, flags: Int) : this(9, card, function) {
        val cardStyle = CardStyle.DEFAULT
        val cardSize = CardSize.DEFAULT
    }

    /**
     * Reorders the arguments into the primary constructor's kind, receiver, extra order, so
     * callers can pass receiver first; flags plays no part in which branch invoke runs.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(receiver: Any?, flags: Int, kind: Int, extra: Any?) : this(kind, receiver, extra)

    /**
     * Builds the order confirmation screen, which kind 28 runs. It resolves the view model,
     * collects its uiState, remembers a coroutine scope and four callbacks, registers the back
     * action, and then emits the screen followed by two trailing hosts. receiver must be an
     * OrderConfirmationFragment and extra a ScreenHost.
     */
    private fun orderConfirmationContent(p1: Any?, p2: Any?): Any {
        val fragment = receiver as OrderConfirmationFragment
        val host = extra as ScreenHost
        val composer = p1 as ComposerImpl
        val flags = p2 as Int
        // The two arguments come from the low flag bits. With flags 2, the first is 0 and the
        // second is false (2 and 3 equals 2). With flags 0 or 3, the second is true. When
        // shouldExecute returns false, the whole body is skipped with skipToGroupEnd.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val context = composer.consume(LocalContext) as Context
            // The scope is created only when the slot still holds SlotMarkers.EMPTY, so it is
            // built on the first pass and reused afterwards. Unlike the callbacks below, no input
            // change ever replaces it.
            var scope = composer.rememberedValue()
            val empty = SlotMarkers.EMPTY
            if (scope === empty) {
                scope = rememberScope(composer)
                composer.updateRememberedValue(scope)
            }
            val coroutineScope = scope as CoroutineScope
            // The lookup uses this fragment's ViewModelStore, its default creation extras and the
            // scope from Scopes.koinScope, so the view model is resolved against the fragment
            // rather than the composition; the result is cast to OrderConfirmationViewModel.
            val viewModelStore: ViewModelStore = fragment.viewModelStore
            val defaultViewModelCreationExtras: CreationExtras = fragment.defaultViewModelCreationExtras
            val koinScope = Scopes.koinScope(fragment)
            val viewModel = Scopes.resolveViewModel(
                OrderConfirmationViewModel::class, viewModelStore, null,
                defaultViewModelCreationExtras, koinScope,
            ) as OrderConfirmationViewModel
            val uiState = collectAsState(viewModel.uiState, composer)
            // Kotlin's or does not short-circuit, so all four changedInstance calls run on every
            // pass, even after an earlier one has already reported a change.
            val backChanged = composer.changedInstance(fragment) or composer.changedInstance(host) or
                composer.changedInstance(coroutineScope) or composer.changedInstance(context)
            // rememberedValue takes no key, so each stored value is matched only by its position
            // in this sequence of calls. Adding, removing, reordering or conditionally skipping
            // one would hand every later call the wrong stored object.
            var onBack = composer.rememberedValue()
            if (backChanged || onBack === empty) {
                val action = ConfirmationAction(fragment, host, coroutineScope, context, 0)
                composer.updateRememberedValue(action)
                onBack = action
            }
            // The back action is the remembered ConfirmationAction with 0 as its last argument,
            // rebuilt whenever the fragment, host, scope or context instance changes.
            backHandler(0, 1, composer, onBack as () -> Unit, false)
            val value = uiState.value as OrderConfirmationUiState
            // Both method references are rebuilt only when the view model instance changes. While
            // it stays the same, the same bound references are passed to the screen on every pass.
            val toggleChanged = composer.changedInstance(viewModel)
            var onToggle = composer.rememberedValue()
            if (toggleChanged || onToggle === empty) {
                val reference = viewModel::toggleCheckbox
                composer.updateRememberedValue(reference)
                onToggle = reference
            }
            val toggleCheckbox = onToggle as () -> Unit
            val joinChanged = composer.changedInstance(viewModel)
            var onJoin = composer.rememberedValue()
            if (joinChanged || onJoin === empty) {
                val reference = viewModel::submitEnrollment
                composer.updateRememberedValue(reference)
                onJoin = reference
            }
            val joinPrireVan = onJoin as () -> Unit
            // Uses the same four inputs as the back action but has its own slot and 1 as its last
            // argument, so the done action and the back action are two distinct stored objects.
            val doneChanged = composer.changedInstance(fragment) or composer.changedInstance(host) or
                composer.changedInstance(coroutineScope) or composer.changedInstance(context)
            var onDone = composer.rememberedValue()
            if (doneChanged || onDone === empty) {
                val action = ConfirmationAction(fragment, host, coroutineScope, context, 1)
                composer.updateRememberedValue(action)
                onDone = action
            }
            // value is the uiState snapshot read on this pass; the screen receives it together
            // with the toggle, enrollment and done callbacks.
            orderConfirmationScreen(value, toggleCheckbox, joinPrireVan, onDone as () -> Unit, composer, 0)
            android.support.v4.media.session.a_2.d(0L, composer, 0)
            messageHost(null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptyModifier = BaseModifier.INSTANCE
        val empty = SlotMarkers.EMPTY
        return when (kind) {
            // Shows content chosen by the ScreenKind in receiver, then a spacer as tall as the
            // navigation bar insets. The spacer is added whichever case was chosen, including
            // NONE.
            0 -> {
                val owner = receiver as ScreenKind
                val colors = extra as List<*>
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Each case opens its own replace group with a distinct key and closes it with
                    // end(false), so switching between cases replaces the earlier content instead
                    // of reusing it. NONE opens and closes a group with nothing in it.
                    when (owner) {
                        ScreenKind.COLLECTIONS -> {
                            composer.startReplaceGroup(805832392)
                            colorCollectionsSection(colors, composer, 0)
                            composer.end(false)
                        }
                        ScreenKind.LRV -> {
                            composer.startReplaceGroup(805969691)
                            lrvSheetHeader(0, composer)
                            composer.end(false)
                        }
                        ScreenKind.NONE -> {
                            composer.startReplaceGroup(806088235)
                            composer.end(false)
                        }
                        else -> {
                            composer.startReplaceGroup(857275662)
                            composer.end(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    val insetsCache = InsetsHolder.instances
                    val insets = Insets.current(composer).navigationBars
                    spacer(composer, InsetsHeight(insets))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Shows colorImage for the JobScope in receiver with the click action from extra,
            // passing 0.0f and 0L for the two remaining parameters.
            1 -> {
                val state = receiver as JobScope
                val onClick = extra as () -> Unit
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    colorImage(state, onClick, 0.0f, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // This branch and the other short ones that call updateChangedFlags never read p2 and
            // never call shouldExecute themselves. They forward a fixed flag value to the callee,
            // which decides on its own whether to skip.
            2 -> {
                val color = receiver as ColorWidget
                val onClick = extra as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                showColorRow(color, onClick, composer, updateChangedFlags(1))
                Unit
            }
            // Not a composable branch. p1 is an Int tag and p2 is a runtime item. An Event goes to
            // env.events; a Message or Dismiss is first dispatched with the slot and tag. Items of
            // any other type are ignored.
            3 -> {
                val env = receiver as ConfigModel
                val slot = extra as Frame
                val tag = p1 as Int
                if (p2 is Event) {
                    (env.events as EventList).handle(p2)
                } else if (p2 is Message) {
                    // A Message whose payload is a Marker is dropped entirely: it is neither
                    // dispatched nor posted. Every other Message is dispatched first and then
                    // posted to env.
                    if (p2.payload !is Marker) {
                        dispatch(slot, tag, p2)
                        env.post(p2)
                    }
                } else if (p2 is Dismiss) {
                    // dispatch runs before close, so whatever dispatch passes the Dismiss to still
                    // receives it open.
                    dispatch(slot, tag, p2)
                    p2.close()
                }
                Unit
            }
            // Builds the delete account screen. It emits a column holding the top bar and the
            // fragment's own content, and after the column it adds the leave-app dialog. The nav
            // controller and uiState come from the fragment, which must be a
            // DeleteAccountFragment.
            4 -> {
                val root = receiver as DeleteAccountFragment
                val host = extra as ScreenHost
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val navController = NavHostFragment.findNavController(root)
                    // The view model comes from the fragment's viewModelDelegate, which is read as
                    // a Lazy, so reading value here creates it on first access.
                    val uiState = collectAsState(
                        ((root.viewModelDelegate as Lazy<*>).value as DeleteAccountViewModel).uiState,
                        composer,
                    )
                    val background = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        AppColors.BACKGROUND, Shapes.RECTANGLE,
                    )
                    // Column node: measure policy, locals, key hash and modifier
                    val measurePolicy = columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = materializeModifier(composer, background)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Node emission follows a fixed order. The reusable node starts, then a node
                    // is created on insertion or the existing one is reused. Next come the measure
                    // policy, the locals, the key hash when needed and the modifier. Finally
                    // end(true) closes the node after its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    applyNodeSetter(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    applyNodeSetter(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash setter runs only while inserting or when the stored value
                    // differs from the current compound key hash, so an unchanged node skips that
                    // update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        unnamed.KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    applyNodeSetter(composer, materialized, NodeSetters.SET_MODIFIER)
                    Widgets.topBar(
                        navController, null, null, true, false, true, false, AppColors.SURFACE, 0L,
                        Colors.UNSPECIFIED, null, null, null, null, DeleteAccountLambdas.TITLE, composer,
                        805530624, 24576, 15686,
                    )
                    root.showContent(0, composer)
                    // end(true) closes the column node, so the dialog emitted below is a sibling
                    // of the column, not a child of it.
                    composer.end(true)
                    // changed(uiState) compares the State object itself, not its current value, so
                    // a new state value alone does not rebuild the HostAction. The action is
                    // rebuilt when the host, the State object or the fragment changes.
                    val changed = composer.changedInstance(host) or composer.changed(uiState) or
                        composer.changedInstance(root)
                    var onLeave = composer.rememberedValue()
                    if (changed || onLeave === empty) {
                        onLeave = HostAction(host, root, uiState, 2)
                        composer.updateRememberedValue(onLeave)
                    }
                    // The leave dialog gets the remembered HostAction with 2 as its last argument
                    // as its action; the first and third arguments are null.
                    Common.leaveAppDialog(null, onLeave as () -> Unit, null, composer, 0, 5)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val mod = receiver as Modifier
                val onClick = extra as () -> Unit
                val composer = p1 as ComposerImpl
                Widgets.showButton(mod, onClick, composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                val style = receiver as Widgets
                val content = extra as ComposableLambda
                val composer = p1 as ComposerImpl
                Widgets.showTitledSection(style, content, composer, updateChangedFlags(49))
                Unit
            }
            7 -> {
                val state = receiver as AccountState
                val onItemClick = extra as () -> Unit
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    AccountSection(state.userName, onItemClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val state = receiver as AccountState
                val onItemClick = extra as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                AccountContent(state, onItemClick, composer, updateChangedFlags(1))
                Unit
            }
            9 -> {
                val cardStyle = CardStyle.DEFAULT
                val cardSize = CardSize.DEFAULT
                val image = receiver as ColorCard
                val onClick = extra as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                filterSelector(image, onClick, composer, updateChangedFlags(1))
                Unit
            }
            10 -> {
                // Shows showRevealContent for the IntState in receiver. The content is a
                // composable lambda wrapping RevealContent, which is built with the MutableState
                // from extra.
                val tab = receiver as IntState
                val selected = extra as MutableState
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    Widgets.showRevealContent(
                        tab,
                        composableLambda(-579576613, RevealContent(selected, 3, 0.toByte()), composer),
                        composer,
                        54,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds the profile screen. An outer surface column holds the top bar and an inner
            // scrolling column; the inner column holds the header, two info cards, an optional
            // sign-in prompt and a spacer. After both columns close, the screen adds a trailing
            // host, the leave-app dialog and the footer.
            11 -> {
                val fragment = receiver as ProfileFragment
                val sessionDelegate = fragment.sessionManagerDelegate
                val host = extra as ScreenHost
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val uiState = collectAsState(fragment.viewModel.uiState, composer)
                    val scrollState = Scrolling.rememberScrollState(composer)
                    val remembered = composer.rememberedValue()
                    // Reuses the remembered IntState when one exists. On the first pass it takes
                    // one from IntStates.remember with 1, and the header, the top bar and
                    // HeaderContent all read this same height state.
                    val headerHeight =
                        (if (remembered === empty) IntStates.remember(1, composer) else remembered) as IntState
                    val navController = NavHostFragment.findNavController(fragment)
                    val resumeEvent = Lifecycle.Event.ON_RESUME
                    // The resume action is ProfileAction with 0, rebuilt only when the fragment
                    // instance changes. It is passed along with Lifecycle.Event.ON_RESUME.
                    val resumeChanged = composer.changedInstance(fragment)
                    var onResume = composer.rememberedValue()
                    if (resumeChanged || onResume === empty) {
                        onResume = ProfileAction(fragment, 0)
                        composer.updateRememberedValue(onResume)
                    }
                    com.bumptech.glide.d_2.j(resumeEvent, onResume as () -> Unit, composer, 6)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val surface = AppColors.SURFACE
                    val rectangle = Shapes.RECTANGLE
                    val background = androidx.compose.foundation.a_2.b(fillMaxSize, surface, rectangle)
                    val top = Arrangements.TOP
                    val start = Alignments.START
                    // Outer column node
                    val measurePolicy = columnPolicy(top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = materializeModifier(composer, background)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    applyNodeSetter(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.SET_LOCALS
                    applyNodeSetter(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        unnamed.KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    applyNodeSetter(composer, materialized, setModifier)
                    // The sixth argument turns true once the scroll position reaches the header
                    // height. With a header height of 120, a position of 130 gives true and a
                    // position of 80 gives false. Because scrollState also drives the inner
                    // column, scrolling updates this value.
                    Widgets.topBar(
                        navController, null, null, true, false,
                        scrollState.position.intValue >= headerHeight.intValue, false, surface, 0L,
                        Colors.UNSPECIFIED, null, null, null, null,
                        composableLambda(-2056410302, HeaderContent(scrollState, headerHeight, 2), composer),
                        composer, 805334016, 24576, 15686,
                    )
                    // The inner column uses the same fillMaxSize and rectangle as the outer one
                    // but with the BACKGROUND color, and it scrolls with the scrollState that the
                    // top bar compares against.
                    val scrollingModifier = Scrolling.verticalScroll(
                        androidx.compose.foundation.a_2.b(fillMaxSize, AppColors.BACKGROUND, rectangle),
                        scrollState,
                    )
                    // Inner scrolling column node
                    val innerPolicy = columnPolicy(top, start, composer, 0)
                    val innerKeyHash = composer.compoundKeyHash.hashCode()
                    val innerLocals = composer.currentCompositionLocalMap()
                    val innerMaterialized = materializeModifier(composer, scrollingModifier)
                    composer.startReusableNode()
                    // The inner node reuses the factory and setter objects taken for the outer
                    // node; it differs only in its own measure policy, key hash, locals and
                    // modifier.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    applyNodeSetter(composer, innerPolicy, setMeasurePolicy)
                    applyNodeSetter(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        unnamed.KeyHashes.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    applyNodeSetter(composer, innerMaterialized, setModifier)
                    Widgets.showRevealContent(headerHeight, ProfileSections.HEADER, composer, 54)
                    val aboutMeLabel = Common.stringResource(R.string.about_me_label, composer)
                    val editInfoLabel = Common.stringResource(R.string.edit_your_information_cta_label, composer)
                    val aboutMe = (uiState.value as ProfileUiState).contactRows
                    // The session is read through the Lazy delegate each time it is needed, so
                    // every card and the sign-in prompt check isSessionActive on its own at the
                    // moment it is emitted.
                    val aboutMeSignedIn =
                        ((sessionDelegate as Lazy<*>).value as SessionManagerImpl).isSessionActive()
                    // Each edit action is a ProfileAction on the fragment, numbered 1 for contact
                    // details and 2 for location details, and is rebuilt only when the fragment
                    // instance changes.
                    val editInfoChanged = composer.changedInstance(fragment)
                    var onEditInfo = composer.rememberedValue()
                    if (editInfoChanged || onEditInfo === empty) {
                        onEditInfo = ProfileAction(fragment, 1)
                        composer.updateRememberedValue(onEditInfo)
                    }
                    infoCard(aboutMeLabel, editInfoLabel, aboutMeSignedIn, aboutMe, onEditInfo as () -> Unit, composer, 0)
                    val myHomeLabel = Common.stringResource(R.string.my_home_label, composer)
                    val editDetailsLabel = Common.stringResource(R.string.edit_details_cta_label, composer)
                    val homeDetails = (uiState.value as ProfileUiState).locationRows
                    val homeSignedIn =
                        ((sessionDelegate as Lazy<*>).value as SessionManagerImpl).isSessionActive()
                    val editDetailsChanged = composer.changedInstance(fragment)
                    var onEditDetails = composer.rememberedValue()
                    if (editDetailsChanged || onEditDetails === empty) {
                        onEditDetails = ProfileAction(fragment, 2)
                        composer.updateRememberedValue(onEditDetails)
                    }
                    infoCard(myHomeLabel, editDetailsLabel, homeSignedIn, homeDetails, onEditDetails as () -> Unit, composer, 0)
                    // Both outcomes open a replace group with different keys, and the single
                    // end(false) after the if closes whichever one was opened. When the session is
                    // inactive, the prompt calls the view model's openDialog.
                    if (!((sessionDelegate as Lazy<*>).value as SessionManagerImpl).isSessionActive()) {
                        composer.startReplaceGroup(-6675507)
                        val viewModel = fragment.viewModel
                        val dialogChanged = composer.changedInstance(viewModel)
                        var openDialog = composer.rememberedValue()
                        if (dialogChanged || openDialog === empty) {
                            openDialog = viewModel::openDialog
                            composer.updateRememberedValue(openDialog)
                        }
                        ProfileSections.signInPrompt(openDialog as () -> Unit, composer, 384)
                    } else {
                        composer.startReplaceGroup(-12316484)
                    }
                    composer.end(false)
                    spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 24f))
                    // The first end(true) closes the inner scrolling column and the second closes
                    // the outer column, so everything after them sits outside both.
                    composer.end(true)
                    composer.end(true)
                    android.support.v4.media.session.a_2.d(0L, composer, 0)
                    // The leave-app action is LinkAction with 22, built from the fragment and host
                    // and rebuilt when either instance changes. The analytics callback is the view
                    // model's logAlertDialogLeaveAppAnalytic, which receives a String.
                    val linkChanged = composer.changedInstance(fragment) or composer.changedInstance(host)
                    var onLink = composer.rememberedValue()
                    if (linkChanged || onLink === empty) {
                        onLink = LinkAction(22, fragment, host)
                        composer.updateRememberedValue(onLink)
                    }
                    val leaveApp = onLink as () -> Unit
                    val viewModel = fragment.viewModel
                    val analyticsChanged = composer.changedInstance(viewModel)
                    var logLeave = composer.rememberedValue()
                    if (analyticsChanged || logLeave === empty) {
                        val reference = viewModel::logAlertDialogLeaveAppAnalytic
                        composer.updateRememberedValue(reference)
                        logLeave = reference
                    }
                    Common.leaveAppDialog(null, leaveApp, logLeave as (String) -> Unit, composer, 0, 1)
                    Footers.appFooter(null, 0, composer, 48, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds the environment selector inside a plain column. The two rows read the current
            // EnvironmentState version, and each row's action is an EnvironmentAction on the
            // DebugViewModel in receiver.
            12 -> {
                val holder = receiver as DebugViewModel
                val data: State = extra as MutableState
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val measurePolicy = columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = materializeModifier(composer, emptyModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    applyNodeSetter(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    applyNodeSetter(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        unnamed.KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    applyNodeSetter(composer, materialized, NodeSetters.SET_MODIFIER)
                    // Prod View is marked only when version equals "2.0.0" and Debug View only
                    // when it equals "1.25.0". Any other version leaves both rows unmarked, and
                    // the two can never be marked together.
                    val isProd = (data.value as EnvironmentState).version == "2.0.0"
                    val prodChanged = composer.changedInstance(holder)
                    var onProd = composer.rememberedValue()
                    if (prodChanged || onProd === empty) {
                        onProd = EnvironmentAction(holder, 0)
                        composer.updateRememberedValue(onProd)
                    }
                    optionRow("Prod View", isProd, onProd as () -> Unit, composer, 6)
                    spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 4f))
                    val isDebug = (data.value as EnvironmentState).version == "1.25.0"
                    val debugChanged = composer.changedInstance(holder)
                    var onDebug = composer.rememberedValue()
                    if (debugChanged || onDebug === empty) {
                        onDebug = EnvironmentAction(holder, 1)
                        composer.updateRememberedValue(onDebug)
                    }
                    optionRow("Debug View", isDebug, onDebug as () -> Unit, composer, 6)
                    spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 8f))
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds the debug reset rows. Each action is a method reference on the view model in
            // receiver and is rebuilt only when that instance changes. A divider follows the
            // onboarding row.
            13 -> {
                val holder = receiver as DebugSettingsViewModel
                val data: State = extra as MutableState
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val onboardingChanged = composer.changedInstance(holder)
                    var resetOnboarding = composer.rememberedValue()
                    if (onboardingChanged || resetOnboarding === empty) {
                        resetOnboarding = holder::resetOnboarding
                        composer.updateRememberedValue(resetOnboarding)
                    }
                    resetOnboardingRow(resetOnboarding as () -> Unit, composer, 0)
                    debugDivider(null, composer, 0)
                    val returningChanged = composer.changedInstance(holder)
                    var resetReturningUsers = composer.rememberedValue()
                    if (returningChanged || resetReturningUsers === empty) {
                        resetReturningUsers = holder::resetReturningUsers
                        composer.updateRememberedValue(resetReturningUsers)
                    }
                    resetReturningUsersRow(resetReturningUsers as () -> Unit, composer, 0)
                    // The autofill row is enabled or disabled from shippingInfoIsApplied in the
                    // current SampleOrderState, and its action is autofillContactDetails.
                    val autofillEnabled = (data.value as SampleOrderState).shippingInfoIsApplied
                    val autofillChanged = composer.changedInstance(holder)
                    var autofill = composer.rememberedValue()
                    if (autofillChanged || autofill === empty) {
                        autofill = holder::autofillContactDetails
                        composer.updateRememberedValue(autofill)
                    }
                    autofillRow(0, composer, autofill as () -> Unit, autofillEnabled)
                    val tipsChanged = composer.changedInstance(holder)
                    var resetUserTips = composer.rememberedValue()
                    if (tipsChanged || resetUserTips === empty) {
                        resetUserTips = holder::resetUserTips
                        composer.updateRememberedValue(resetUserTips)
                    }
                    resetUserTipsRow(resetUserTips as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val options = receiver as SampleOrderState
                val onItemClick = extra as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                environmentSelector(options, onItemClick, composer, updateChangedFlags(1))
                Unit
            }
            // Builds two toggle rows. Each row's checked value comes from the current
            // LocalizationState, and each row's action is a LocalizationAction on the view model
            // in receiver, numbered 1 for the forecast option and 2 for the capsule option.
            15 -> {
                val manager = receiver as LocalizationViewModel
                val state = extra as State
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val forecastOption = (state.value as LocalizationState).forecastOption
                    val forecastChanged = composer.changedInstance(manager)
                    var onForecast = composer.rememberedValue()
                    if (forecastChanged || onForecast === empty) {
                        onForecast = LocalizationAction(manager, 1)
                        composer.updateRememberedValue(onForecast)
                    }
                    toggleRow(
                        forecastOption, 0L, null, "Use ColorMix Forecast 2026",
                        onForecast as () -> Unit, composer, 3072, 6,
                    )
                    val capsuleOption = (state.value as LocalizationState).capsuleOption
                    val capsuleChanged = composer.changedInstance(manager)
                    var onCapsule = composer.rememberedValue()
                    if (capsuleChanged || onCapsule === empty) {
                        onCapsule = LocalizationAction(manager, 2)
                        composer.updateRememberedValue(onCapsule)
                    }
                    toggleRow(
                        capsuleOption, 0L, null, "Use Color Capsule\n(can be optionally restored via Remote Config)",
                        onCapsule as () -> Unit, composer, 3072, 6,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val view = receiver as Basket
                val config = extra as CurrencyFormatter
                val composer = p1 as ComposerImpl
                showPromo(view, config, composer, updateChangedFlags(1))
                Unit
            }
            // Hands the whole body, including the skip decision on p2, to the fragment's
            // composeContent, passing the fragment first and the host second.
            17 -> {
                SamplesCartFragment.composeContent(
                    receiver as SamplesCartFragment, extra as ScreenHost, p1 as ComposerImpl, p2 as Int,
                )
                Unit
            }
            18 -> {
                FindColorLandingFragment.composeContent(
                    receiver as FindColorLandingFragment, extra as ScreenHost, p1 as ComposerImpl, p2 as Int,
                )
                Unit
            }
            // Builds the search screen. The view model is resolved from the fragment, lifecycle
            // actions are bound to ON_RESUME and ON_PAUSE, and five callbacks are remembered and
            // passed to searchScreen. A progress overlay follows the screen.
            19 -> {
                val fragment = receiver as SearchViewFragment
                val host = extra as ScreenHost
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val viewModelStore: ViewModelStore = fragment.viewModelStore
                    val defaultViewModelCreationExtras: CreationExtras = fragment.defaultViewModelCreationExtras
                    val koinScope = Scopes.koinScope(fragment)
                    val viewModel = Scopes.resolveViewModel(
                        SearchViewModel::class, viewModelStore, null,
                        defaultViewModelCreationExtras, koinScope,
                    ) as SearchViewModel
                    val uiState = collectAsState(viewModel.uiState, composer)
                    val resumeEvent = Lifecycle.Event.ON_RESUME
                    // Both lifecycle actions are SearchLifecycleAction on the view model, with 0
                    // for resume and 1 for pause, and each is rebuilt only when the view model
                    // instance changes.
                    val resumeChanged = composer.changedInstance(viewModel)
                    var onResume = composer.rememberedValue()
                    if (resumeChanged || onResume === empty) {
                        onResume = SearchLifecycleAction(viewModel, 0)
                        composer.updateRememberedValue(onResume)
                    }
                    com.bumptech.glide.d_2.j(resumeEvent, onResume as () -> Unit, composer, 6)
                    val pauseEvent = Lifecycle.Event.ON_PAUSE
                    val pauseChanged = composer.changedInstance(viewModel)
                    var onPause = composer.rememberedValue()
                    if (pauseChanged || onPause === empty) {
                        onPause = SearchLifecycleAction(viewModel, 1)
                        composer.updateRememberedValue(onPause)
                    }
                    com.bumptech.glide.d_2.j(pauseEvent, onPause as () -> Unit, composer, 6)
                    // value holds the state read at this point, while showResults and the progress
                    // state are each read again from uiState.value further down.
                    val value = uiState.value as SearchUiState
                    val queryChanged = composer.changedInstance(viewModel)
                    var onQuery = composer.rememberedValue()
                    if (queryChanged || onQuery === empty) {
                        onQuery = viewModel::onQueryChanged
                        composer.updateRememberedValue(onQuery)
                    }
                    val colorChanged = composer.changedInstance(viewModel)
                    var onColor = composer.rememberedValue()
                    if (colorChanged || onColor === empty) {
                        onColor = viewModel::onColorSelected
                        composer.updateRememberedValue(onColor)
                    }
                    val statusChanged = composer.changedInstance(viewModel)
                    var onStatus = composer.rememberedValue()
                    if (statusChanged || onStatus === empty) {
                        onStatus = viewModel::updateSearchStatus
                        composer.updateRememberedValue(onStatus)
                    }
                    val showResults = (uiState.value as SearchUiState).showResults
                    val onColorSelected = onColor as (Any?) -> Unit
                    // The back and close callbacks depend only on the host, as HostRunnable with 4
                    // and HostCallback with 1, whereas the query, color and status callbacks
                    // depend only on the view model.
                    val backChanged = composer.changedInstance(host)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = HostRunnable(host, 4)
                        composer.updateRememberedValue(onBack)
                    }
                    val back = onBack as () -> Unit
                    val onQueryChanged = onQuery as (Any?) -> Unit
                    val onStatusChanged = onStatus as (Any?) -> Unit
                    val closeChanged = composer.changedInstance(host)
                    var onClose = composer.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = HostCallback(host, 1)
                        composer.updateRememberedValue(onClose)
                    }
                    searchScreen(
                        value, onColorSelected, back, onQueryChanged, onStatusChanged,
                        onClose as (Any?) -> Unit, showResults, composer, 0,
                    )
                    // The overlay takes the SURFACE color at alpha 0.85 along with the current
                    // progressIndicatorState.
                    val loadingState = (uiState.value as SearchUiState).progressIndicatorState
                    android.support.v4.media.session.a_2.f(
                        0L, Colors.withAlpha(AppColors.SURFACE, 0.85f), loadingState, 0.0f, composer, 0, 19,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val query = receiver as String
                val onClear = extra as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                // Shows a clear button that is disabled for an empty query. With the query "",
                // enabled becomes false; with "a", it stays true.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var enabled = true
                    if (query.length <= 0) {
                        enabled = false
                    }
                    // changed compares onClear by equality, unlike the changedInstance checks
                    // elsewhere, and a new CallbackAction with 11 is stored when it differs.
                    val changed = composer.changed(onClear)
                    var action = composer.rememberedValue()
                    if (changed || action === empty) {
                        action = CallbackAction(onClear, 11)
                        composer.updateRememberedValue(action)
                    }
                    clearButton(0, composer, action as () -> Unit, enabled)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Merges a schedule definition into an entry. p1 is the key into the map in receiver,
            // and p2 is the existing entry or null. The entry is created or updated, moved on
            // according to its state, and returned.
            21 -> {
                val schedules = receiver as LinkedHashMap<Any?, Any?>
                val key = p1 as String
                // A key that is absent, or that maps to null, throws IllegalArgumentException with
                // "Required value was null." before any entry is created or changed.
                var entry = p2 as ScheduleEntry?
                val found = schedules[key] ?: throw IllegalArgumentException("Required value was null.")
                val schedule = found as ScheduleDefinition
                val createdAt = System.currentTimeMillis()
                // With no existing entry, a new IDLE entry is made with the current time and a
                // fresh id. Otherwise the existing entry is updated in place with the definition
                // from the map.
                if (entry == null) {
                    entry = ScheduleEntry(
                        schedule, ScheduleStatus.IDLE, createdAt, 0, null, null, null,
                        IdGenerator.newId("toString(...)"),
                    )
                } else {
                    entry.schedule = schedule
                }
                // now is read separately from createdAt, so the two times can differ by the time
                // that passed between the two calls.
                val now = System.currentTimeMillis()
                // An entry that is neither active nor due is restarted only when its status is
                // FINISHED; any other status, such as a new IDLE entry, is left as it is. An entry
                // that is active or due is advanced.
                if (!entry.isActive() && !entry.isDue(now)) {
                    if (entry.isStatusIn(setOf(ScheduleStatus.FINISHED))) {
                        entry.restart(now)
                    }
                } else {
                    entry.advance(now)
                }
                entry
            }
            // Builds a Schedule from p1, p2 and the ScheduleConfig in extra; receiver is not read.
            22 -> {
                val config = extra as ScheduleConfig
                Schedule(p1 as ScheduleWithExpiry, p2 as AbstractMarker, config)
            }
            // Builds the payment choice column, with a Google Pay option and a card option marked
            // according to the PaymentMethod2 in receiver.
            23 -> {
                val assistantMethod = receiver as PaymentMethod2
                val checkoutAction = extra as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                    val spacing = 16f
                    // padded is derived from the full-width modifier with 56, 0.0f, 24 and the
                    // same 16 used for the column's spacedBy gap.
                    val padded = androidx.compose.foundation.layout.a_2.p(fullWidth, 56f, 0.0f, 24f, spacing, 2)
                    val measurePolicy = columnPolicy(Arrangements.spacedBy(spacing), Alignments.START, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = materializeModifier(composer, padded)
                    val factory = NodeSetters.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    applyNodeSetter(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                    applyNodeSetter(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        unnamed.KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    applyNodeSetter(composer, materialized, NodeSetters.SET_MODIFIER)
                    // Only G_PAY marks the Google Pay option and only CC marks the card option, so
                    // any other method leaves both unmarked.
                    val isGooglePay = assistantMethod == PaymentMethod2.G_PAY
                    // Both option actions wrap the same checkoutAction, as CallbackAction with 12
                    // and with 13, and each is rebuilt when checkoutAction changes by equality.
                    val googlePayChanged = composer.changed(checkoutAction)
                    var onGooglePay = composer.rememberedValue()
                    if (googlePayChanged || onGooglePay === empty) {
                        onGooglePay = CallbackAction(checkoutAction, 12)
                        composer.updateRememberedValue(onGooglePay)
                    }
                    googlePayOption(0, composer, onGooglePay as () -> Unit, isGooglePay)
                    val isCard = assistantMethod == PaymentMethod2.CC
                    val cardChanged = composer.changed(checkoutAction)
                    var onCard = composer.rememberedValue()
                    if (cardChanged || onCard === empty) {
                        onCard = CallbackAction(checkoutAction, 13)
                        composer.updateRememberedValue(onCard)
                    }
                    cardOption(0, composer, onCard as () -> Unit, isCard)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Unlike kinds 17 and 18, this composeContent takes the host first and the fragment
            // second.
            24 -> {
                VisualizeSavedColorsFragment.composeContent(
                    receiver as ScreenHost, extra as VisualizeSavedColorsFragment, p1 as ComposerImpl, p2 as Int,
                )
                Unit
            }
            25 -> {
                val state = receiver as MutableState
                val onChange = extra as (Any?) -> Unit
                val composer = p1 as ComposerImpl
                valueDialog(state, onChange, composer, updateChangedFlags(55))
                Unit
            }
            26 -> {
                val data = receiver as DialogData
                val onDismiss = extra as () -> Unit
                val composer = p1 as ComposerImpl
                dataDialog(data, onDismiss, composer, updateChangedFlags(1))
                Unit
            }
            27 -> {
                val cheapest = receiver as String
                val extraParam = extra as TextStyle
                val composer = p1 as ComposerImpl
                val flags = p2 as Int
                // Shows the String in receiver in the secondaryText color read from
                // ColorSchemes.LOCAL at 16.sp, with the TextStyle from extra applied as the style.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    Texts.text(
                        cheapest, null, (composer.consume(ColorSchemes.LOCAL) as ColorScheme).secondaryText,
                        16.sp, null, 0L, null, null, 0L, 0, false, 0, 0, extraParam, composer,
                        3072, 0, 65522,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> orderConfirmationContent(p1, p2)
            else -> {
                // Any kind not matched above ends here and runs scopedEffect with the ScopedEvent
                // in receiver and the MutableState in extra.
                val cork = receiver as ScopedEvent
                val realm = extra as MutableState
                val composer = p1 as ComposerImpl
                scopedEffect(cork, realm, composer, updateChangedFlags(49))
                Unit
            }
        }
    }
}
