/*
 * Dispatches one two-argument function type to twenty-six bodies, chosen by an integer kind that
 * is fixed at construction. A single captured object supplies the data each body works on. Most
 * kinds take a Composer in args1 and an Int of change flags in args2, and either emit UI through
 * that composer or skip the group. The other kinds do non-UI work: checking a list saver, merging
 * snapshot change sets without locks, launching a modal activity, folding a coroutine context for
 * flow collection, looking up a registry entry and testing two rectangles. Every body casts
 * captured, args1 and args2 to the types it expects, so pairing a kind with the wrong arguments
 * fails with a ClassCastException.
 */
package adapters

import account.AccountSignInScreensKt
import app.account3.AccountState
import app.account3.AccountViewModel
import account.HeaderModel
import app.account3.ScopedWorker as SignInStep
import app.account3.ValidNumber
import actions.IndexedAction
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.Window
import layout.LayoutWeightElement
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.Lifecycle
import appbar.AppBarStyles
import appbar.NavIcon
import app.ui.components.TextClickAction
import appbar.TopBar
import back.BackHandlers
import app.scoring.Basket
import callbacks.DefaultAction as EmptyCallback
import app.ui.util3.Idle
import camera.CarouselViewModel
import cart.JwLCart
import app.cart.ui.PromoViewModel
import app.checkout2.CartSummaryState
import cartstate.KotlinFunctionRef
import app.cart.ui2.CartComposablesKt
import checkout.contact.CheckoutContactInputData
import checks.Preconditions
import com.evdarex.diy.R
import com.evdarex.diy.app.presentation.OnboardingViewFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsLandingFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsViewFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.camera.CameraFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.photo.PhotoConfirmFragment
import com.evdarex.diy.feature.settings.presentation.screen.landing.SettingsLandingViewFragment
import com.urbanairship.android.layout.ui.ModalActivity
import photo.navigation.CameraScreenViewModel as PhotoConfirmViewModel
import kotlin.coroutines.CoroutineContext
import derived.StateSelector
import display.ArgsLoader
import display.LayoutArgs
import effects.EffectBlock
import flows.SafeFlowCollector
import androidx.compose.ui.text.font.FontWeight
import geometry.RectPredicate
import geometry.a
import geometry.b
import graphics.BoxedColor
import graphics.RectConversions
import java.util.UUID
import app.experience.ExperienceResolver
import app.experience.ItemInfo
import java.util.Collections
import jobs.JobKeys
import jobs.JobSupportBase
import jobs.ParentLink
import jobs.WorkJob
import app.collections.ComposerHelpersKt
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicy
import layout.RowPolicies
import lifecyclestate.LifecycleCollect
import material.TextElement
import androidx.navigation.fragment.NavHostFragment
import app.actions.NavArgs
import app.node.NodeSetters
import onboarding.ImageVisualizerHelper
import app.navigation.ErrorState
import app.navigation.NamedScreen
import app.navigation.OnboardingAction
import app.navigation.ScreenState as OnboardingState
import app.navigation.OnboardingViewModel
import app.navigation.ReadyState
import pager.PagerStates
import peelstick.PeelAndStickCard
import app.image.UserImage as CapturedPhoto
import promo.IconButton
import app.norvatra.ColorToolsViewModel
import app.norvatra.ColorVisualizerScreensKt
import app.norvatra.LandingNavigationAction
import registry.IntProvider
import registry.RegistryEntry
import input.keys.StringResources
import rows.Animator2
import runtime.ComposeRuntime
import app.coroutines3.Composer
import app.coroutines3.ComposerEmpty
import app.runtime.callComposable
import app.runtime.changedInt
import app.runtime.compositeKeyHash
import app.runtime.currentCompositionContext
import app.runtime.end
import app.runtime.shouldExecute
import runtime.RuntimeErrors
import saveable.SaveableHolder
import scopes.ScopedCoroutine
import app.settings2.SettingsScreenCalls as SettingsScreenKt
import app.settings2.SettingsState
import app.settings2.SearchViewModel as SettingsViewModel
import signin.SocialSignInButton
import app.ui.selection.SnackbarCalls as SnackbarKt
import snapshots.SnapshotRef
import snapshots.StateHolder
import state.ThemeStore
import text.StyledText
import text.TextAppearance
import theme.AppColors
import app.theme.AppTypography
import app.utils.NoticeDialogHost
import ui.Alignments
import app.ui.BaseModifier
import ui.ModifierHelper
import androidx.compose.ui.unit.sp
import unnamed.CompositeKeyHashes
import utils.CommonUtils
import vectors.VectorSource
import views.ViewInfo
import warrantydata.WarrantyModel

/**
 * Holds the branch selector kind and the one object that branch reads. Both are JVM fields that
 * are never reassigned, so an instance always runs the same branch on every call. A kind outside 0
 * to 24 falls through to the header branch at the end of invoke.
 */
class ComposeLambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes captured first and then a flags value that is not stored. Only kind and captured are
     * passed on to the primary constructor.
     */
    constructor(captured: Any?, flags: Int, kind: Int) : this(kind, captured)

    /**
     * Wraps a saver function with kind 4. invoke then runs the list-saver branch, which calls this
     * function and checks every element it returns.
     */
    constructor(function: Function2<*, *, *>) : this(4, function as Function2<*, *, *>)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(args1: Any?, args2: Any?): Any? {
        // The sentinel that rememberedValue returns for a slot that was never written. Comparing
        // against it decides whether a remembered object has to be built during this composition.
        val empty = ComposerEmpty.VALUE
        // Shared scratch value that starts as null. Kind 4 returns it when the list is empty, kind
        // 10 stores in it the job its walk reaches, and kind 12 stores in it the looked-up entry
        // value.
        var result: Any? = null
        // Element position advanced by the kind 4 loop. Its value also appears in the exception
        // message for a rejected element.
        var index = 0
        return when (kind) {
            0 -> {
                // Kind 0 draws a product card. A row holds an image and a weighted box, and the
                // box holds a column of three text lines followed by a trailing icon.
                val card = captured as PeelAndStickCard
                val composer0 = args1 as Composer
                val buttonId = args2 as Int
                // Passes bit 0 of the flags, and whether the two low bits differ from 2. For
                // example, flags 2 gives a second argument of false. When shouldExecute returns
                // false, skipToGroupEnd keeps the previous output and nothing below is emitted
                // again.
                if (composer0.shouldExecute(buttonId and 1, buttonId and 3 != 2)) {
                    val base = BaseModifier.INSTANCE
                    // One padding value of 16, reused by the row modifier here and by the box
                    // modifier further down.
                    val padding = 16f
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                        padding
                    )
                    // Builds the row's measure policy from the shared row arrangement and
                    // alignment. It is built before the node opens because it is written into the
                    // node right after.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer0, 48)
                    // Folds the Long composite key hash into an Int. That Int is compared with the
                    // remembered slot and written to the node below.
                    val rowKeyHash = java.lang.Long.hashCode(composer0.compositeKeyHash)
                    val rowLocals = composer0.currentCompositionContext()
                    val rowMaterialized = ModifierHelper.materialize(composer0, rowModifier)
                    val nodeFactory = NodeSetters.factory
                    // Opens the row node. The inserting check creates a fresh node on first
                    // composition and reuses the existing one on recomposition. The matching
                    // end(true) is the last of the three at the end of this branch.
                    composer0.startReusableNode()
                    if (composer0.inserting) {
                        composer0.createNode(nodeFactory)
                    } else {
                        composer0.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // The node receives its measure policy, then its composition locals, then its
                    // key hash, then its modifier. The box and column nodes below repeat this same
                    // order.
                    ComposeRuntime.composerSet(composer0, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocalMap
                    ComposeRuntime.composerSet(composer0, rowLocals, setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // Writes the key hash only on first insertion or when the stored value
                    // differs. An unchanged hash therefore causes no node update on recomposition.
                    if (composer0.inserting || composer0.rememberedValue() != rowKeyHash) {
                        CompositeKeyHashes.update(rowKeyHash, composer0, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeRuntime.composerSet(composer0, rowMaterialized, setModifier)
                    // The image is the row's first child, emitted before the weighted box that
                    // follows it.
                    PeelAndStickContent.productImage(R.drawable.ic_peel_and_stick, 0, composer0, card.imageModifier)
                    // The box modifier starts from the same base and passes the shared padding
                    // value as its first spacing argument.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                        padding, 0.0f, 0.0f, 8f, 6
                    )
                    // A weight of zero or less would throw here, before the weight element is
                    // built.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Chains a weight element of 1.0 onto the padded modifier. The box takes a
                    // weighted share of the row next to the image.
                    val boxModifier = paddedModifier.then(LayoutWeightElement(1.0f, true))
                    val boxAlignment = Alignments.boxAlignment
                    // The box measure policy uses the shared box alignment. That alignment is also
                    // passed into the column modifier below.
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false)
                    val boxKeyHash = java.lang.Long.hashCode(composer0.compositeKeyHash)
                    val boxLocals = composer0.currentCompositionContext()
                    val boxMaterialized = ModifierHelper.materialize(composer0, boxModifier)
                    // Opens the box node nested inside the row, using the same create-or-reuse
                    // step as the row.
                    composer0.startReusableNode()
                    if (composer0.inserting) {
                        composer0.createNode(nodeFactory)
                    } else {
                        composer0.useNode()
                    }
                    ComposeRuntime.composerSet(composer0, boxPolicy, setMeasurePolicy)
                    ComposeRuntime.composerSet(composer0, boxLocals, setLocals)
                    if (composer0.inserting || composer0.rememberedValue() != boxKeyHash) {
                        CompositeKeyHashes.update(boxKeyHash, composer0, boxKeyHash, setKeyHash)
                    }
                    ComposeRuntime.composerSet(composer0, boxMaterialized, setModifier)
                    // The column modifier combines the base modifier with boxAlignment, tying the
                    // column's placement to the alignment of its box parent.
                    val columnModifier = androidx.compose.foundation.layout.b.a.a(
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                        boxAlignment
                    )
                    val columnPolicy = ColumnPolicy.columnMeasure(Arrangements.columnArrangement, Alignments.columnAlignment, composer0, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composer0.compositeKeyHash)
                    val columnLocals = composer0.currentCompositionContext()
                    val columnMaterialized = ModifierHelper.materialize(composer0, columnModifier)
                    // Opens the third nested node, the text column. The first end(true) after the
                    // three text calls closes it.
                    composer0.startReusableNode()
                    if (composer0.inserting) {
                        composer0.createNode(nodeFactory)
                    } else {
                        composer0.useNode()
                    }
                    ComposeRuntime.composerSet(composer0, columnPolicy, setMeasurePolicy)
                    ComposeRuntime.composerSet(composer0, columnLocals, setLocals)
                    if (composer0.inserting || composer0.rememberedValue() != columnKeyHash) {
                        CompositeKeyHashes.update(columnKeyHash, composer0, columnKeyHash, setKeyHash)
                    }
                    ComposeRuntime.composerSet(composer0, columnMaterialized, setModifier)
                    // Resolves the title string through the composer, so the text is read from
                    // resources during composition.
                    val title = StringResources.stringResource(R.string.peel_and_stick, composer0)
                    val typography = AppTypography.typography
                    val titleBase = typography.titleStyle
                    val titleWeight = FontWeight.SemiBold
                    val titleSize = 20.sp
                    val textColor = AppColors.textColor
                    // The title style starts from the typography title style, with the shared text
                    // color, a size of 20sp and the SemiBold weight.
                    val titleStyle = TextAppearance.copy(titleBase, textColor, titleSize, titleWeight, null, null, 0L, 0, 0L, null, 0, 16777208)
                    // The title's modifier passes 12 as one spacing value and 0 for the others.
                    // The text color comes from titleStyle, not from the zero color arguments.
                    TextElement.text(
                        title, androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, 12f, 7), 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer0, 48, 0, 65532
                    )
                    // The second and third lines use the same copy of the body style, at 14sp with
                    // a 16sp value in the later unit slot.
                    val sheets = StringResources.stringResource(R.string.eight_by_eight_peel_stick_sheets, composer0)
                    val sheetsStyle = TextAppearance.copy(
                        typography.bodyStyle, textColor, 14.sp, null, null, null, 0L, 0, 16.sp, null, 0,
                        16646140
                    )
                    TextElement.text(
                        sheets, androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, 4f, 7), 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, sheetsStyle, composer0, 48, 0, 65532
                    )
                    // The third line passes a null modifier and builds its style inline. Its
                    // trailing mask therefore differs from the two lines above.
                    TextElement.text(
                        StringResources.stringResource(R.string.no_mess, composer0), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextAppearance.copy(
                            typography.bodyStyle, textColor, 14.sp, null, null, null, 0L, 0, 16.sp, null, 0,
                            16646140
                        ), composer0, 0, 0, 65534
                    )
                    // Closes the column. The trailing icon is then emitted inside the box, and
                    // after it the box and then the row close, in that order.
                    composer0.end(true)
                    PeelAndStickContent.trailingIcon(null, composer0, 0)
                    composer0.end(true)
                    composer0.end(true)
                } else {
                    composer0.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                // Kind 1 recomposes the basket section. The incoming flags are cast but replaced
                // by updateChangedFlags(1), the same pattern as kinds 2, 7, 8, 11, 14, 23 and the
                // final branch.
                val basket = captured as Basket
                val composer = args1 as Composer
                args2 as Int
                JwLCart.basketSection(basket, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            2 -> {
                // Kind 2 recomposes the promo section from the captured PromoViewModel, with the
                // flags rebuilt from 1.
                val promoViewModel = captured as PromoViewModel
                val composer = args1 as Composer
                args2 as Int
                JwLCart.promoSection(promoViewModel, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            3 -> {
                // Kind 3 renders the header icon button. Its click action is built around the
                // captured NavArgs.
                val navController = captured as NavArgs
                val composer0 = args1 as Composer
                val buttonId = args2 as Int
                if (composer0.shouldExecute(buttonId and 1, buttonId and 3 != 2)) {
                    // The click action sits in a remembered slot and is rebuilt only when
                    // navController changes or the slot is empty. Recompositions therefore hand
                    // the button the same action instance.
                    val changedInstance = composer0.changed(navController)
                    var rememberedValue = composer0.rememberedValue()
                    if (changedInstance || rememberedValue == empty) {
                        rememberedValue = TextClickAction(3, navController)
                        composer0.updateRememberedValue(rememberedValue)
                    }
                    IconButton.header(rememberedValue as Function0<Unit>, composer0, 0)
                } else {
                    composer0.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                // List saver: every non-null item must be savable by the registry
                val save = captured as Function2<*, *, *>
                val saverWrapper = args1 as SaveableHolder
                // Calls the captured saver with the holder and the value. The result must be a
                // List, or the cast throws before any check runs.
                val list = (save as Function2<Any?, Any?, Any?>).invoke(saverWrapper, args2) as List<*>
                val size = list.size
                // Example: a returned list of [a, null, b] where the registry rejects b. The null
                // is skipped, a passes, and the exception names index 2. A holder without a
                // registry accepts every element.
                while (index < size) {
                    val element = list[index]
                    if (element != null) {
                        val registry = saverWrapper.registry
                        if (registry != null && !registry.canBeSaved(element)) {
                            throw IllegalArgumentException("item at index $index can't be saved: $element")
                        }
                    }
                    index++
                }
                // A non-empty list comes back as a new ArrayList copy. An empty list comes back as
                // null through result.
                if (!list.isEmpty()) ArrayList(list) else result
            }

            5 -> {
                // Kind 5 merges a newly applied change set into the holder's pending changes, then
                // may schedule the holder's change handling.
                val setter = captured as StateHolder
                val set = args1 as Set<*>
                args2 as SnapshotRef
                val pending = setter.pendingChanges
                var cur: Any?
                var next: Collection<*>
                // Merge the new change set into the pending ones without locking
                do {
                    // pending holds null, a single Set, or a List of Sets. For example, with set A
                    // stored, a new set B becomes [A, B], and a later C becomes [A, B, C].
                    cur = pending.get()
                    next = if (cur == null) {
                        set
                    } else if (cur is Set<*>) {
                        listOf(cur, set)
                    } else {
                        // Any stored value other than null, a Set or a List is reported through
                        // runtimeError.
                        if (cur !is List<*>) {
                            RuntimeErrors.runtimeError("Unexpected notification")
                        }
                        (cur as Collection<*>) + listOf(set)
                    }
                } while (!pending.compareAndSet(cur, next))
                // Runs only after the compareAndSet loop has stored the merge. A failed
                // compareAndSet re-reads pending and rebuilds next, so a concurrent addition is
                // not overwritten. When drainChanges returns true, onChangedExecutor receives an
                // IndexedAction built over the holder.
                if (setter.drainChanges()) {
                    (setter.onChangedExecutor as Function1<Any?, Any?>).invoke(IndexedAction(1, setter))
                }
                Unit
            }

            6 -> {
                // Kind 6 draws one item row from the email input model alone. It skips when the
                // change flags allow it.
                val emailInput = captured as CheckoutContactInputData
                val composer = args1 as Composer
                val changed = args2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    Animator2.itemRow(emailInput.emailInputModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                // Kind 7 recomposes an item row for the captured ItemInfo, with the flags rebuilt
                // from 1.
                val itemInfo = captured as ItemInfo
                val composer = args1 as Composer
                args2 as Int
                Animator2.itemRow(itemInfo, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            8 -> {
                // Kind 8 recomposes the warranty section for the captured WarrantyModel, with the
                // flags rebuilt from 1.
                val warranty = captured as WarrantyModel
                val composer = args1 as Composer
                args2 as Int
                CommonUtils.warrantySection(warranty, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            9 -> {
                // Kind 9 opens a layout in ModalActivity. args1 is the launching context and args2
                // the layout's display arguments.
                val registrar = captured as ChannelRegistrar
                val context = args1 as Context
                val displayArgs = args2 as LayoutArgs
                val intent0 = Intent(context, ModalActivity::class.java).setFlags(268435456)
                // The display arguments are not put into the Intent. They are cached under a new
                // random UUID, and only an ArgsLoader carrying that id is attached as the extra.
                val loaderId = UUID.randomUUID().toString()
                ArgsLoader.cache.put(loaderId, displayArgs)
                val launchIntent = intent0.putExtra(
                    "com.urbanairship.android.layout.ui.EXTRA_DISPLAY_ARGS_LOADER",
                    ArgsLoader(loaderId)
                )
                // Uses the first registered activity when there is one, so the modal starts from
                // it with a scene transition animation bundle. With no activities registered, the
                // plain context starts the intent instead.
                val activities = Collections.unmodifiableList(registrar.activities)
                val activity = activities.firstOrNull() as Activity?
                if (activity != null) {
                    activity.startActivity(launchIntent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
                } else {
                    context.startActivity(launchIntent)
                }
                Unit
            }

            10 -> {
                // Kind 10 is one step of a fold over an emission context. args1 is the running
                // count and args2 one element, which is compared with the element under the same
                // key in the collector's context.
                val collector = captured as SafeFlowCollector
                var count = args1 as Int
                val element = args2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext.get(key)
                // The job element is checked by ancestry, not by identity. The emitting job has to
                // resolve to the collector's own job, or the exception below is thrown.
                if (key === JobKeys.KEY) {
                    val collectJob = collectElement as WorkJob?
                    var emissionJob = element as WorkJob?
                    // Walk up from the emitting job past scope coroutines
                    while (emissionJob != null) {
                        // Stops at the collect job or at the first job that is not a
                        // ScopedCoroutine. A scoped coroutine is passed over by following its
                        // parent handle, and a missing handle ends the walk with result still
                        // null.
                        if (emissionJob === collectJob || emissionJob !is ScopedCoroutine<*>) {
                            result = emissionJob
                            break
                        }
                        val handle = JobSupportBase.PARENT_HANDLE.get(emissionJob) as ParentLink?
                        if (handle != null) {
                            emissionJob = handle.parent
                            continue
                        }
                        emissionJob = null
                    }
                    // Example: an emission inside a ScopedCoroutine whose parent is the collect
                    // job resolves to that job and passes. An emission from an unrelated job stops
                    // at that job and throws. If both jobs are null, the check passes.
                    if (result !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $result, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A job element adds to the count only when the collector has a job. A context
                    // with no job on either side therefore adds nothing for this key.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any non-job element that differs from the collector's resets the count to
                    // Int.MIN_VALUE. Example: job and name match but the dispatcher differs.
                    // Folding job, then dispatcher, then name gives 1, then MIN_VALUE, then
                    // MIN_VALUE plus 1, so the total stays far below any real element count.
                    count = Int.MIN_VALUE
                } else {
                    // An element identical to the collector's element under the same key adds one.
                    count++
                }
                count
            }

            11 -> {
                // Kind 11 recomposes the cart summary for the captured state, with the flags
                // rebuilt from 1.
                val summaryState = captured as CartSummaryState
                val composer = args1 as Composer
                args2 as Int
                CartComposablesKt.cartSummary(summaryState, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            12 -> {
                // Kind 12 looks up a registry entry by id in the captured LinkedHashMap, and the
                // caller must also pass a ViewInfo.
                val entries = captured as LinkedHashMap<*, *>
                val id = args1 as String
                args2 as ViewInfo
                val entry = entries[id] as RegistryEntry?
                if (entry != null) {
                    result = entry.value
                }
                // A missing id and an entry whose value is null both end in this same
                // IllegalArgumentException. Otherwise the entry's value is returned.
                if (result == null) {
                    throw IllegalArgumentException("Required value was null.")
                }
                result
            }

            13 -> {
                // Kind 13 composes the notice dialog host using the captured theme store.
                val themeStore = captured as ThemeStore
                val composer = args1 as Composer
                args2 as Int
                callComposable(composer) { NoticeDialogHost(themeStore) }
                Unit
            }

            14 -> {
                // Kind 14 recomposes the color visualizer for the captured resolver, with the
                // flags rebuilt from 1.
                val resolver = captured as ExperienceResolver
                val composer0 = args1 as Composer
                args2 as Int
                ColorVisualizerScreensKt.visualizer(resolver, composer0, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            15 -> {
                // Kind 15 builds the recommendations landing screen. It registers an ON_START
                // action and hands the screen five callbacks taken from the fragment and its view
                // model.
                val landingFragment = captured as CustomRecommendationsLandingFragment
                val composer = args1 as Composer
                val changed = args2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val event = Lifecycle.Event.ON_START
                    val changedInstance = composer.changed(landingFragment)
                    // Each remembered callback below reads the next slot in a fixed sequence. The
                    // slots must be read in the same order on every composition, so making one of
                    // them conditional would give later callbacks the wrong remembered objects.
                    var value0 = composer.rememberedValue()
                    if (changedInstance || value0 == empty) {
                        value0 = LandingNavigationAction(landingFragment, 0)
                        composer.updateRememberedValue(value0)
                    }
                    com.bumptech.glide.d_2.j(event, value0 as Function0<Unit>, composer, 6)
                    com.bumptech.glide.e_2.b(AppColors.landingColor, null, null, composer, 0, 6)
                    // The view model is read again for each reference and used as its key. A
                    // different view model instance replaces the remembered function reference on
                    // the next composition.
                    val vm = landingFragment.viewModel
                    val changedInstance0 = composer.changed(vm)
                    var value1 = composer.rememberedValue()
                    if (changedInstance0 || value1 == empty) {
                        val closure26 = KotlinFunctionRef(0, vm, ColorToolsViewModel::class.java, "resetCRT", "resetCRT()V", 0, 12)
                        composer.updateRememberedValue(closure26)
                        value1 = closure26
                    }
                    val ref0 = value1 as Function0<Unit>
                    val vm0 = landingFragment.viewModel
                    val changedInstance1 = composer.changed(vm0)
                    var value2 = composer.rememberedValue()
                    if (changedInstance1 || value2 == empty) {
                        value2 = KotlinFunctionRef(0, vm0, ColorToolsViewModel::class.java, "toRoot", "toRoot()V", 0, 13)
                        composer.updateRememberedValue(value2)
                    }
                    val ref1 = value2 as Function0<Unit>
                    val vm1 = landingFragment.viewModel
                    val changedInstance2 = composer.changed(vm1)
                    var value3 = composer.rememberedValue()
                    if (changedInstance2 || value3 == empty) {
                        value3 = KotlinFunctionRef(0, vm1, ColorToolsViewModel::class.java, "toCamera", "toCamera()V", 0, 14)
                        composer.updateRememberedValue(value3)
                    }
                    val ref2 = value3 as Function0<Unit>
                    val vm2 = landingFragment.viewModel
                    val changedInstance3 = composer.changed(vm2)
                    var value4 = composer.rememberedValue()
                    if (changedInstance3 || value4 == empty) {
                        // Unlike the three no-argument references before it, the upload-photo
                        // logger takes a String according to its signature. It is cast to
                        // Function1 below.
                        value4 = CheckoutSession(1, vm2, ColorToolsViewModel::class.java, "logAnalyticsForUploadPhoto", "logAnalyticsForUploadPhoto(Ljava/lang/String;)V", 0, 16)
                        composer.updateRememberedValue(value4)
                    }
                    val ref3 = value4 as Function1<Any?, Any?>
                    val instance = composer.changed(landingFragment)
                    var rememberedValue0 = composer.rememberedValue()
                    if (instance || rememberedValue0 == empty) {
                        rememberedValue0 = LandingNavigationAction(landingFragment, 1)
                        composer.updateRememberedValue(rememberedValue0)
                    }
                    // landingScreen receives the callbacks in this order: reset, root, camera,
                    // upload logger, then the fragment's second navigation action.
                    ColorVisualizerScreensKt.landingScreen(ref0, ref1, ref2, ref3, rememberedValue0 as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                CustomRecommendationsViewFragment.screenContent(
                    captured as CustomRecommendationsViewFragment,
                    args1 as Composer,
                    args2 as Int
                )
                Unit
            }

            17 -> {
                // Kind 17 builds the onboarding screen. The collected UI state drives an effect,
                // the background color, back handling, and a choice between error, named, ready
                // and fallback screens.
                val onboardingView = captured as OnboardingViewFragment
                val composer1 = args1 as Composer
                val changed = args2 as Int
                if (composer1.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Collects uiState into a state. The reads of vm.value below then pick up each
                    // new UI state.
                    val vm = ComposeRuntime.collectAsState(onboardingView.viewModel.uiState, composer1)
                    var rememberedValue1 = composer1.rememberedValue()
                    // The derived state is remembered with no key, so it is built once per slot
                    // and keeps reading the vm state it captured.
                    if (rememberedValue1 == empty) {
                        rememberedValue1 = ComposeRuntime.derivedStateOf(StateSelector(vm, 3))
                        composer1.updateRememberedValue(rememberedValue1)
                    }
                    val derivedState = rememberedValue1 as runtime.ValueHolder
                    val obj = derivedState.value
                    val changedFragment = composer1.changed(onboardingView)
                    var rememberedValue2 = composer1.rememberedValue()
                    if (changedFragment || rememberedValue2 == empty) {
                        rememberedValue2 = EffectBlock(derivedState, onboardingView, null, 8)
                        composer1.updateRememberedValue(rememberedValue2)
                    }
                    // The derived value obj is passed as the effect key, together with an
                    // EffectBlock that is rebuilt only when the fragment changes.
                    ComposeRuntime.launchedEffect(composer1, obj, rememberedValue2 as Function2<Any?, Any?, Any?>)
                    val backgroundColor = (vm.value as OnboardingState).backgroundColor
                    // The background color call sits inside a movable group keyed by the boxed
                    // current background color.
                    composer1.startMovableGroup(539650756, BoxedColor(backgroundColor))
                    com.bumptech.glide.e_2.b((vm.value as OnboardingState).backgroundColor, null, null, composer1, 0, 6)
                    composer1.end(false)
                    var rememberedValue3 = composer1.rememberedValue()
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = EmptyCallback(10)
                        composer1.updateRememberedValue(rememberedValue3)
                    }
                    // Back handling uses a callback remembered once with no key, so the same
                    // instance is passed on every recomposition.
                    BackHandlers.handle(48, 1, composer1, rememberedValue3 as Function0<Unit>, false)
                    val screenState = (vm.value as OnboardingState).screenType
                    // Each screen type opens a replaceable group with its own key, so switching
                    // screens replaces the previous branch's slots instead of reusing them. The
                    // final branch opens and closes an empty group.
                    if (screenState is ErrorState) {
                        composer1.startReplaceableGroup(-450419505)
                        val vm1 = onboardingView.viewModel
                        val changedInstance = composer1.changed(vm1)
                        var value2 = composer1.rememberedValue()
                        if (changedInstance || value2 == empty) {
                            val closure3 = KotlinFunctionRef(0, vm1, OnboardingViewModel::class.java, "navigateToLogin", "navigateToLogin()V", 0, 22)
                            composer1.updateRememberedValue(closure3)
                            value2 = closure3
                        }
                        val onboardingView1 = onboardingView.viewModel
                        val instance = composer1.changed(onboardingView1)
                        var value5 = composer1.rememberedValue()
                        if (instance || value5 == empty) {
                            val closure4 = KotlinFunctionRef(0, onboardingView1, OnboardingViewModel::class.java, "dismissPrompt", "dismissPrompt()V", 0, 23)
                            composer1.updateRememberedValue(closure4)
                            value5 = closure4
                        }
                        val instance2 = composer1.changed(onboardingView)
                        var rememberedValue5 = composer1.rememberedValue()
                        if (instance2 || rememberedValue5 == empty) {
                            rememberedValue5 = OnboardingAction(onboardingView, 0)
                            composer1.updateRememberedValue(rememberedValue5)
                        }
                        // The error screen gets the navigateToLogin and dismissPrompt references,
                        // plus a fragment action built with index 0.
                        com.bumptech.glide.f_2.d(
                            value2 as Function0<Unit>,
                            value5 as Function0<Unit>,
                            rememberedValue5 as Function0<Unit>,
                            composer1,
                            0
                        )
                        composer1.end(false)
                    } else if (screenState is NamedScreen) {
                        composer1.startReplaceableGroup(-450022519)
                        // The named-screen prompt receives the user's firstName, the dismissPrompt
                        // reference and a fragment action built with index 1.
                        val promptAction = screenState.firstName
                        val vm2 = onboardingView.viewModel
                        val instance3 = composer1.changed(vm2)
                        var value3 = composer1.rememberedValue()
                        if (instance3 || value3 == empty) {
                            value3 = KotlinFunctionRef(0, vm2, OnboardingViewModel::class.java, "dismissPrompt", "dismissPrompt()V", 0, 24)
                            composer1.updateRememberedValue(value3)
                        }
                        val instance4 = composer1.changed(onboardingView)
                        var rememberedValue6 = composer1.rememberedValue()
                        if (instance4 || rememberedValue6 == empty) {
                            rememberedValue6 = OnboardingAction(onboardingView, 1)
                            composer1.updateRememberedValue(rememberedValue6)
                        }
                        com.facebook.imagepipeline.nativecode.b.c(
                            promptAction,
                            value3 as Function0<Unit>,
                            rememberedValue6 as Function0<Unit>,
                            null,
                            composer1,
                            0
                        )
                        composer1.end(false)
                    } else if (screenState is ReadyState) {
                        composer1.startReplaceableGroup(-449630338)
                        // liteMode is collected here, inside the ready branch only, so it is read
                        // only while that screen is shown.
                        val vm3 = ComposeRuntime.collectAsState(onboardingView.viewModel.liteMode, composer1)
                        val selectedIndexState = onboardingView.viewModel.newExteriorVisualizerEnabled
                        // The page count comes from newExteriorVisualizerEnabled and the current
                        // liteMode value. changedInt rebuilds the IntProvider only when that
                        // number changes, and the pager otherwise keeps the same provider.
                        val rememberedValue7 = com.bumptech.glide.d_2.p(selectedIndexState, vm3.value as Boolean).pageCount()
                        val baseDrawType = composer1.changedInt(rememberedValue7)
                        var baseDrawType6 = composer1.rememberedValue()
                        if (baseDrawType || baseDrawType6 == empty) {
                            baseDrawType6 = IntProvider(rememberedValue7, 1)
                            composer1.updateRememberedValue(baseDrawType6)
                        }
                        val value6 = PagerStates.rememberPager(baseDrawType6 as Function0<Int>, composer1)
                        val vm5 = onboardingView.viewModel
                        val baseGetPointCount = composer1.changed(vm5)
                        var baseGetPointCount6 = composer1.rememberedValue()
                        if (baseGetPointCount || baseGetPointCount6 == empty) {
                            baseGetPointCount6 = CheckoutSession(1, vm5, OnboardingViewModel::class.java, "logAnalyticsForOnboarding", "logAnalyticsForOnboarding(I)V", 0, 17)
                            composer1.updateRememberedValue(baseGetPointCount6)
                        }
                        // The pager content is a composableLambda with a fixed key, wrapping an
                        // ImageVisualizerHelper that captures the lite-mode state, the flag and
                        // the fragment.
                        com.bumptech.glide.d_2.e(
                            56,
                            value6,
                            vm3,
                            selectedIndexState,
                            baseGetPointCount6 as Function1<Any?, Any?>,
                            ComposerHelpersKt.composableLambda(1447650933, ImageVisualizerHelper(vm3, selectedIndexState, onboardingView), composer1),
                            composer1,
                            196614
                        )
                        composer1.end(false)
                    } else {
                        composer1.startReplaceableGroup(-448447316)
                        composer1.end(false)
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                // Kind 18 builds the camera screen from two remembered states and a confirm
                // callback taken from the view model.
                val cameraFragment = captured as CameraFragment
                val composer0 = args1 as Composer
                val changed = args2 as Int
                if (composer0.shouldExecute(changed and 1, if (changed and 3 != 2) true else index != 0)) {
                    // Both mutable states are remembered without a key, so each is created once
                    // and survives recomposition. The first starts as Idle and the second as null.
                    var value0 = composer0.rememberedValue()
                    if (value0 == empty) {
                        value0 = ComposeRuntime.mutableStateOf(Idle)
                        composer0.updateRememberedValue(value0)
                    }
                    val permissionsLauncher = value0 as runtime.MutableValue
                    var value1 = composer0.rememberedValue()
                    if (value1 == empty) {
                        value1 = ComposeRuntime.mutableStateOf(null)
                        composer0.updateRememberedValue(value1)
                    }
                    val captureState = value1 as runtime.MutableValue
                    // The view model comes from the fragment's lazy. The processAndConfirm
                    // reference, which takes a File, is rebuilt only when that instance changes.
                    val viewModel = (cameraFragment.viewModelLazy as Lazy<*>).value as CarouselViewModel
                    val changedInstance = composer0.changed(viewModel)
                    var value2 = composer0.rememberedValue()
                    if (changedInstance || value2 == empty) {
                        val closure = CheckoutSession(1, viewModel, CarouselViewModel::class.java, "processAndConfirm", "processAndConfirm(Ljava/io/File;)V", 0, 18)
                        composer0.updateRememberedValue(closure)
                        value2 = closure
                    }
                    cameraFragment.cameraContent(permissionsLauncher, captureState, value2 as Function1<Any?, Any?>, composer0, 54)
                } else {
                    composer0.skipToGroupEnd()
                }
                Unit
            }

            19 -> {
                // Kind 19 builds the photo confirm screen: a column with an app bar and, once a
                // photo exists, the photo content.
                val photoConfirmFragment = captured as PhotoConfirmFragment
                val composer0 = args1 as Composer
                val changed = args2 as Int
                if (composer0.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // If no window is found, the bar color step is skipped and the rest of the
                    // screen still composes.
                    val window: Window? = com.bumptech.glide.e_2.A(composer0)
                    if (window != null) {
                        com.bumptech.glide.e_2.y(window, AppColors.barColor, true)
                    }
                    // The photo state is collected through LifecycleCollect. The null check below
                    // reads its current value.
                    val photoState = LifecycleCollect.collect(photoConfirmFragment.viewModel.photoState, composer0)
                    val columnPolicy = ColumnPolicy.columnMeasure(Arrangements.columnArrangement, Alignments.columnAlignment, composer0, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composer0.compositeKeyHash)
                    val columnLocals = composer0.currentCompositionContext()
                    val modifierList0 = ModifierHelper.materialize(composer0, BaseModifier.INSTANCE)
                    val nodeFactory = NodeSetters.factory
                    // Opens the column node. It follows the same create-or-reuse and
                    // property-writing order as the card in kind 0, and the final end(true) closes
                    // it.
                    composer0.startReusableNode()
                    if (composer0.inserting) {
                        composer0.createNode(nodeFactory)
                    } else {
                        composer0.useNode()
                    }
                    ComposeRuntime.composerSet(composer0, columnPolicy, NodeSetters.setMeasurePolicy)
                    ComposeRuntime.composerSet(composer0, columnLocals, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer0.inserting || composer0.rememberedValue() != columnKeyHash) {
                        CompositeKeyHashes.update(columnKeyHash, composer0, columnKeyHash, setKeyHash)
                    }
                    ComposeRuntime.composerSet(composer0, modifierList0, NodeSetters.setModifier)
                    val barStyle = AppBarStyles.standard
                    val barColor = AppColors.barColor
                    // The title click is remembered once with no key. The back action is keyed on
                    // the fragment, and both go into the app bar.
                    var rememberedValue1 = composer0.rememberedValue()
                    if (rememberedValue1 == empty) {
                        rememberedValue1 = EmptyCallback(10)
                        composer0.updateRememberedValue(rememberedValue1)
                    }
                    val onTitleClick = rememberedValue1 as Function0<Unit>
                    val changedFragment = composer0.changed(photoConfirmFragment)
                    var rememberedValue2 = composer0.rememberedValue()
                    if (changedFragment || rememberedValue2 == empty) {
                        rememberedValue2 = IndexedAction(25, photoConfirmFragment)
                        composer0.updateRememberedValue(rememberedValue2)
                    }
                    val onBack = rememberedValue2 as Function0<Unit>
                    TopBar.appBar(
                        R.string.color_recommendation_app_bar, barStyle, barColor, 0L, 0.0f, 0.0f, onTitleClick,
                        NavIcon(R.drawable.ic_back_arrow, R.string.cd_navigate_back, onBack), composer0, 1769472, 24
                    )
                    // Both branches open a replaceable group, with keys one apart. The single
                    // end(false) below closes whichever group was opened, and a null photo leaves
                    // that group empty under the app bar.
                    val value1 = photoState.value as CapturedPhoto?
                    if (value1 == null) {
                        composer0.startReplaceableGroup(-2090544127)
                    } else {
                        composer0.startReplaceableGroup(-2090544126)
                        // The bitmap comes from the captured photo. The four callbacks that follow
                        // are each keyed on a fresh read of the view model.
                        val bitmap: Bitmap = value1.image
                        val vm = photoConfirmFragment.viewModel
                        val changedVm = composer0.changed(vm)
                        var usePhoto = composer0.rememberedValue()
                        if (changedVm || usePhoto == empty) {
                            usePhoto = KotlinFunctionRef(0, vm, PhotoConfirmViewModel::class.java, "onUsePhotoClicked", "onUsePhotoClicked()V", 0, 25)
                            composer0.updateRememberedValue(usePhoto)
                        }
                        val vm1 = photoConfirmFragment.viewModel
                        val changedVm1 = composer0.changed(vm1)
                        var toCamera = composer0.rememberedValue()
                        if (changedVm1 || toCamera == empty) {
                            toCamera = KotlinFunctionRef(0, vm1, PhotoConfirmViewModel::class.java, "toCamera", "toCamera()V", 0, 26)
                            composer0.updateRememberedValue(toCamera)
                        }
                        val vm2 = photoConfirmFragment.viewModel
                        val changedVm2 = composer0.changed(vm2)
                        var clearImage = composer0.rememberedValue()
                        if (changedVm2 || clearImage == empty) {
                            clearImage = KotlinFunctionRef(0, vm2, PhotoConfirmViewModel::class.java, "clearUserImage", "clearUserImage()V", 0, 27)
                            composer0.updateRememberedValue(clearImage)
                        }
                        val vm3 = photoConfirmFragment.viewModel
                        val changedVm3 = composer0.changed(vm3)
                        var logUpload = composer0.rememberedValue()
                        if (changedVm3 || logUpload == empty) {
                            logUpload = CheckoutSession(1, vm3, PhotoConfirmViewModel::class.java, "logAnalyticsForUploadPhoto", "logAnalyticsForUploadPhoto(Ljava/lang/String;)V", 0, 20)
                            composer0.updateRememberedValue(logUpload)
                        }
                        photoConfirmFragment.photoContent(
                            bitmap,
                            usePhoto as Function0<Unit>,
                            toCamera as Function0<Unit>,
                            clearImage as Function0<Unit>,
                            logUpload as Function1<Any?, Any?>,
                            composer0,
                            0
                        )
                    }
                    // end(false) closes the replaceable group, and end(true) then closes the
                    // column node opened above.
                    composer0.end(false)
                    composer0.end(true)
                } else {
                    composer0.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                // Kind 20 builds the settings landing screen from a settings state and an account
                // state. Both view models come from the fragment's lazies.
                val fragment = captured as SettingsLandingViewFragment
                val accountLazy = fragment.accountViewModelLazy
                val composer0 = args1 as Composer
                val f = args2 as Int
                if (composer0.shouldExecute(f and 1, f and 3 != 2)) {
                    // The ON_RESUME action is remembered with the fragment as its key and handed
                    // over with the event.
                    val event = Lifecycle.Event.ON_RESUME
                    val changedInstance = composer0.changed(fragment)
                    var value0 = composer0.rememberedValue()
                    if (changedInstance || value0 == empty) {
                        value0 = SocialSignInButton(14, fragment)
                        composer0.updateRememberedValue(value0)
                    }
                    com.bumptech.glide.d_2.j(event, value0 as Function0<Unit>, composer0, 6)
                    // The nav controller is looked up on every composition and used as the key for
                    // the back action. It is also the first argument to the settings screen.
                    val screenState0 = NavHostFragment.findNavController(fragment)
                    val instance4 = composer0.changed(screenState0)
                    var rememberedValue0 = composer0.rememberedValue()
                    if (instance4 || rememberedValue0 == empty) {
                        rememberedValue0 = TextClickAction(10, screenState0)
                        composer0.updateRememberedValue(rememberedValue0)
                    }
                    BackHandlers.handle(0, 1, composer0, rememberedValue0 as Function0<Unit>, false)
                    // Collects both UI states. The settings state feeds the screen, and the
                    // account state's closeRequested drives the movable group below.
                    val settingsState0 = ComposeRuntime.collectAsState(
                        ((fragment.settingsViewModelLazy as Lazy<*>).value as SettingsViewModel).uiState,
                        composer0
                    )
                    val accountState0 = ComposeRuntime.collectAsState(
                        ((accountLazy as Lazy<*>).value as AccountViewModel).uiState,
                        composer0
                    )
                    // The movable group is keyed by closeRequested. navigateUp runs during composition
                    // on every pass while that flag is true.
                    composer0.startMovableGroup(1439320701, (accountState0.value as AccountState).closeRequested)
                    if ((accountState0.value as AccountState).closeRequested) {
                        screenState0.navigateUp()
                    }
                    composer0.end(false)
                    // Reads the settings state after the close check, so navigateUp may already
                    // have been requested in this pass.
                    val value2 = settingsState0.value as SettingsState
                    val accountViewModel = (accountLazy as Lazy<*>).value as AccountViewModel
                    val changedInstance5 = composer0.changed(accountViewModel)
                    var rememberedValue3 = composer0.rememberedValue()
                    if (changedInstance5 || rememberedValue3 == empty) {
                        // The onResume reference and the logScreenName reference, which takes a
                        // String, are keyed on freshly read account view model instances.
                        rememberedValue3 = ScreenFunctionRef(0, accountViewModel, AccountViewModel::class.java, "onResume", "onResume()V", 0, 3)
                        composer0.updateRememberedValue(rememberedValue3)
                    }
                    val accountViewModel1 = (accountLazy as Lazy<*>).value as AccountViewModel
                    val instance5 = composer0.changed(accountViewModel1)
                    var rememberedValue4 = composer0.rememberedValue()
                    if (instance5 || rememberedValue4 == empty) {
                        rememberedValue4 = CheckoutSession(1, accountViewModel1, AccountViewModel::class.java, "logScreenName", "logScreenName(Ljava/lang/String;)V", 0, 26)
                        composer0.updateRememberedValue(rememberedValue4)
                    }
                    // The settings screen gets the nav controller, the current state and both
                    // account callbacks.
                    SettingsScreenKt.settingsScreen(
                        screenState0,
                        value2,
                        rememberedValue3 as Function0<Unit>,
                        rememberedValue4 as Function1<Any?, Any?>,
                        composer0,
                        0
                    )
                    // The dialog host, the a_2.d call and the snackbar host are emitted after the
                    // settings screen, in that order.
                    callComposable(composer0) { NoticeDialogHost() }
                    android.support.v4.media.session.a_2.d(0L, composer0, 0)
                    SnackbarKt.snackbarHost(null, 0.0f, composer0, 0, 3)
                } else {
                    composer0.skipToGroupEnd()
                }
                Unit
            }

            21 -> {
                // Kind 21 converts both RectF values to Compose Rect first. Predicate kind 12
                // tests whether the rectangles overlap, and any other predicate kind calls a on
                // the second rectangle with b of the first.
                val predicate = captured as RectPredicate
                val first = args1 as RectF
                val second = args2 as RectF
                val rect: Rect = RectConversions.toComposeRect(first)
                val rect1: Rect = RectConversions.toComposeRect(second)
                val matches: Boolean = when (predicate.kind) {
                    12 -> rect.overlaps(rect1)
                    else -> rect1.a(rect.b())
                }
                matches
            }

            22 -> {
                // Kind 22 casts the step to ValidNumber, so any other step type throws before
                // anything is drawn. Only the step's number reaches signInContent.
                val step = captured as SignInStep
                val composer0 = args1 as Composer
                val updateChangedFlags = args2 as Int
                if (composer0.shouldExecute(updateChangedFlags and 1, updateChangedFlags and 3 != 2)) {
                    AccountSignInScreensKt.signInContent((step as ValidNumber).number, composer0, 0)
                } else {
                    composer0.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                // Kind 23 recomposes a styled label for the captured text, with the flags rebuilt
                // from 1.
                val styledText = captured as StyledText
                val composer = args1 as Composer
                args2 as Int
                AccountSignInScreensKt.styledLabel(styledText, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }

            24 -> {
                // Kind 24 recomposes a vector icon. Unlike the other restart branches, it rebuilds
                // the flags from 7 instead of 1.
                val vectorSource = captured as VectorSource
                val composer = args1 as Composer
                args2 as Int
                AccountSignInScreensKt.vectorIcon(vectorSource, composer, ComposeRuntime.updateChangedFlags(7))
                Unit
            }

            else -> {
                // Every kind not matched above, including negative values and values above 24,
                // lands here and expects a HeaderModel.
                val header = captured as HeaderModel
                val composer = args1 as Composer
                args2 as Int
                AccountSignInScreensKt.header(header, composer, ComposeRuntime.updateChangedFlags(1))
                Unit
            }
        }
    }
}
