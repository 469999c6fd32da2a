/*
 * A composable function object whose kind picks what it draws. Kind 0 builds the billing and
 * payment screen: it collects the checkout state and remembers a scroll state, a shared IntState
 * threshold and the back and payment callbacks. It then emits an outer column holding an app bar
 * and a scrollable inner column with the header, spacing and payment section. The app bar's
 * navigation slot is this class again with kind 1, a close icon that runs BillingPaymentProvider
 * kind 1, and any other kind forwards to the fragment's Content. Every startNode and startGroup
 * must stay paired with an endGroup, in the order shown.
 */
package app.cart.payment

import layout.LayoutWeightElement
import androidx.navigation.fragment.NavHostFragment
import app.theme.ColorDefaults
import app.ui.components.NavCallback
import app.ui.components.Widgets
import app.ui.util3.Idle
import callbacks.BoundCallback
import checks.Requirements
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.checkout.billingandpayment.BillingAndPaymentFragment
import compat.BackHandling
import effects.ScrollLambda
import graphics.IntStates
import graphics.Shapes
import graphics.Tints
import handlers.BoundHandler
import interaction.Interactions
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicy
import layout.LayoutModifiers
import material.IconView
import material.Ripples
import node.NodeOps
import overlays.Dialogs
import resources.Painters
import runtime.Composables
import app.coroutines3.IntState
import app.coroutines3.intValue
import runtime.Remembered
import runtime.UiComposer
import runtime.compoundKey
import runtime.currentLocals
import runtime.endGroup
import runtime.remembered
import runtime.shouldRun
import runtime.skip
import runtime.startGroup
import runtime.updateRemembered
import scrolling.ScrollSupport
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.animation.Strings
import ui.Alignments
import ui.BaseModifier
import ui.Modifiers

class BillingPaymentContent(
    val fragment: BillingAndPaymentFragment,
    val kind: Int,
    marker: Byte
) : (Any?, Int) -> Unit {

    // Always builds the plain content variant; the passed kind is ignored.
    constructor(fragment: BillingAndPaymentFragment, kind: Int) : this(fragment, 2, 0)

    /**
     * changed carries the caller's change bits; kinds 0 and 1 test its low two bits, while the
     * last branch ignores it and passes flags of its own.
     */
    override fun invoke(composerArg: Any?, changed: Int) {
        when (kind) {
            0 -> {
                val composer = composerArg as UiComposer
                // The arguments are bit 0 and whether the low two bits differ from 2: changed 0
                // gives (0, true), changed 2 gives (0, false). When shouldRun returns false,
                // skip() keeps the previous output.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // The collected value is read in the Idle check further down, so a new value
                    // from the flow can change whether the fragment's Content is shown.
                    val checkoutState = Composables.collectState(
                        (fragment.viewModel.value as CheckoutViewModel).checkoutState.stateFlow,
                        composer
                    )
                    val navController = NavHostFragment.findNavController(fragment)
                    val scrollState = ScrollSupport.rememberState(composer)
                    val storedThreshold = composer.remembered()
                    val empty = Remembered.EMPTY
                    // On first composition the slot holds Remembered.EMPTY and a new IntState
                    // starting at 1 is created. Later compositions reuse the stored object, so the
                    // app bar flag, ScrollLambda and header all get one threshold object.
                    val threshold = (if (storedThreshold === empty) IntStates.create(1, composer) else storedThreshold) as IntState
                    val navChanged = composer.changed(navController)
                    var onBack = composer.remembered()
                    // The back callback is rebuilt only when the nav controller differs from the
                    // last composition or nothing is stored yet, so a new controller gets a new
                    // callback.
                    if (navChanged || onBack === empty) {
                        onBack = NavCallback(4, navController)
                        composer.updateRemembered(onBack)
                    }
                    BackHandling.register(0, 1, composer, onBack as () -> Any, false)
                    val barColor = ColorDefaults.toolbarColor
                    com.bumptech.glide.e_2.b(barColor, null, null, composer, 0, 6)
                    // The outer column's modifier uses ColorDefaults.backgroundColor and
                    // Shapes.DEFAULT; it is materialized below and set on the new node.
                    val columnModifier = LayoutModifiers.wrap(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.c,
                            ColorDefaults.backgroundColor,
                            Shapes.DEFAULT
                        )
                    )
                    val arrangement = Arrangements.START
                    val alignment = Alignments.START
                    val columnPolicy = ColumnPolicy.create(arrangement, alignment, composer, 0)
                    val columnKey = composer.compoundKey.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnContent = Modifiers.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    // After startNode, createNode runs when the composer is inserting (this node
                    // is new) and useNode runs when reusing it. The node is closed by the last
                    // endGroup(true).
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.setPolicy
                    Composables.set(composer, columnPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    Composables.set(composer, columnLocals, setLocals)
                    val setKey = NodeOps.setKey
                    // The compound key hash is written only when the node is new or the stored key
                    // differs, so an unchanged key costs no update.
                    if (composer.inserting || composer.remembered() != columnKey) {
                        unnamed.KeyUpdates.apply(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier = NodeOps.setModifier
                    Composables.set(composer, columnContent, setModifier)
                    // This is true once the scroll offset reaches the threshold. With threshold 1,
                    // offset 0 gives false and offset 1 or more gives true; the flag goes to the
                    // app bar.
                    val scrolledPast = scrollState.offset.intValue() >= threshold.intValue()
                    // Two remembered lambdas fill the app bar's slots: this class with kind 1 (the
                    // close icon) and a ScrollLambda given the same scroll state and threshold.
                    Widgets.appBar(
                        navController, null, null, true, false, scrolledPast, false, barColor, 0L,
                        Tints.DEFAULT, null, null, null,
                        ComposableLambdas.create(-1684491256, BillingPaymentContent(fragment, 1, 0), composer),
                        ComposableLambdas.create(-246438391, ScrollLambda(scrollState, threshold, 4), composer),
                        composer, 805334016, 27648, 7494
                    )
                    if (!(1.0f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    // The inner column takes weight 1.0 with fill true, which the check above
                    // requires to be above zero. It scrolls with the same scroll state whose
                    // offset feeds scrolledPast.
                    val weightedModifier = ScrollSupport.scrollable(LayoutWeightElement(1.0f, true), scrollState)
                    val innerPolicy = ColumnPolicy.create(arrangement, alignment, composer, 0)
                    val innerKey = composer.compoundKey.hashCode()
                    val innerLocals = composer.currentLocals()
                    val innerContent = Modifiers.materialize(composer, weightedModifier)
                    // This uses the same node pattern as the outer column, reusing its factory and
                    // setters.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.set(composer, innerPolicy, setPolicy)
                    Composables.set(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.remembered() != innerKey) {
                        unnamed.KeyUpdates.apply(innerKey, composer, innerKey, setKey)
                    }
                    Composables.set(composer, innerContent, setModifier)
                    Widgets.header(threshold, BillingPaymentScreen.header, composer, 54)
                    LayoutModifiers.spacer(composer, androidx.compose.foundation.layout.c_2.d(BaseModifier.INSTANCE, 32))
                    val viewModel = fragment.viewModel.value as CheckoutViewModel
                    val viewModelChanged = composer.changed(viewModel)
                    var onNotAuthorized = composer.remembered()
                    // The callback is rebuilt on first composition or when the view model instance
                    // changes. It names onPaymentNotAuthorized by its JVM signature, which takes a
                    // CardAuthStatus.Error.
                    if (viewModelChanged || onNotAuthorized === empty) {
                        val callback = BoundCallback(
                            1, viewModel, CheckoutViewModel::class.java, "onPaymentNotAuthorized",
                            "onPaymentNotAuthorized(Lcom/evdarex/diy/service/payment/presentation/CardAuthStatus\$Error;)V",
                            0, 12
                        )
                        composer.updateRemembered(callback)
                        onNotAuthorized = callback
                    }
                    val notAuthorizedHandler = onNotAuthorized as (Any?) -> Any?
                    val authorizedModel = fragment.viewModel.value as CheckoutViewModel
                    val authorizedChanged = composer.changed(authorizedModel)
                    var onAuthorized = composer.remembered()
                    // This follows the same rebuild rule, bound to the no-argument
                    // onPaymentAuthorized of the current view model.
                    if (authorizedChanged || onAuthorized === empty) {
                        val handler = BoundHandler(
                            0, authorizedModel, CheckoutViewModel::class.java, "onPaymentAuthorized",
                            "onPaymentAuthorized()V", 0, 5
                        )
                        composer.updateRemembered(handler)
                        onAuthorized = handler
                    }
                    BillingPaymentScreen.PaymentSection(fragment, notAuthorizedHandler, onAuthorized as () -> Any, composer, 0)
                    // While the collected state equals Idle, the fragment's Content is composed in
                    // a group of its own. Any other state opens an empty group with a different
                    // key, so the composer can tell the two shapes apart.
                    if (checkoutState.value == Idle) {
                        composer.startGroup(194122301)
                        fragment.Content(0, composer)
                    } else {
                        composer.startGroup(1716799125)
                    }
                    // These calls close, in order, the Idle group, the inner column node and the
                    // outer column node. Changing their order or count unbalances the group
                    // structure.
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(true)
                    android.support.v4.media.session.a_2.d(0L, composer, 0)
                    Dialogs.render(null, composer, 0)
                } else {
                    composer.skip()
                }
            }
            1 -> {
                val composer = composerArg as UiComposer
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val closeIcon = Painters.load(R.drawable.ic_close_dropcloth, composer, 0)
                    val description = Strings.resolve(R.string.exit_cart_flow, composer)
                    val padded = androidx.compose.foundation.layout.a_2.l(BaseModifier.INSTANCE, 12)
                    val storedSource = composer.remembered()
                    val empty = Remembered.EMPTY
                    // The interaction source is created on first composition and reused after
                    // that.
                    val interactionSource = (if (storedSource === empty) Interactions.remember(composer) else storedSource) as MutableInteractionSource
                    val indication = Ripples.create()
                    val fragmentChanged = composer.changed(fragment)
                    var onClose = composer.remembered()
                    // The close action is BillingPaymentProvider kind 1, rebuilt only when the
                    // fragment changes; it resets the checkout state and navigates to the samples
                    // cart.
                    if (fragmentChanged || onClose === empty) {
                        onClose = BillingPaymentProvider(fragment, 1)
                        composer.updateRemembered(onClose)
                    }
                    // The click modifier combines the padded modifier, the interaction source, the
                    // ripple indication and the close action; the icon's description is the
                    // exit_cart_flow string.
                    IconView.draw(
                        closeIcon,
                        description,
                        androidx.compose.foundation.a_2.d(padded, interactionSource, indication, false, null, onClose as () -> Any, 28),
                        0L,
                        composer,
                        0,
                        8
                    )
                } else {
                    composer.skip()
                }
            }

            else -> {
                val composer = composerArg as UiComposer
                // This kind makes no skip check; the flags from Composables.updateFlags(1) are
                // handed straight to the fragment's Content.
                val flags = Composables.updateFlags(1)
                fragment.Content(flags, composer)
            }
        }
    }
}
