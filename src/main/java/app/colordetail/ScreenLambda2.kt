/*
 * Routes one two-argument call to one of many screen bodies. The body is chosen by the integer
 * kind fixed at construction and filled from four captured values. The constructors differ only in
 * parameter order and types: each stores the same four fields, and one of them fixes kind to 12.
 * For most kinds p1 is the Composer. Delegating kinds ignore p2 and pass a constant through
 * ComposerKt.updateChangedFlags instead. Kinds 2, 7, 8, 12 and 13 read p2 as their changed flags.
 * Kinds 2 and 7 build a whole screen inline: they collect view-model flows, remember callbacks,
 * emit one column node and show a dialog while the dialog flow holds a value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.colordetail

import android.view.View
import androidx.lifecycle.Lifecycle
import app.account.ui.ActionReference
import login.EmailVerificationState
import login.LoginScreenCalls as LoginScreens
import login.PasswordEntryAction
import login.PasswordEntryState
import login.PasswordEntryViewModel
import login.PasswordViewModel
import app.account3.SignInScreensKt
import app.actions.NavArgs
import app.adapters.SampleCardComposables
import adapters.SampleOrderState
import app.address.ui.AddressComposables
import app.address.ui.CheckoutShippingInputData
import app.address.ui.SelectedAddress
import app.address.ui.ShippingState
import app.dalroren.BridgeColor
import app.camera.state.Session
import checkout.contact.CheckoutContactInputData
import checkout.contact.CheckoutState
import app.color.option.FilterComposables
import app.color.option.LocationOption
import app.color2.ComponentCalls as ComponentsKt
import app.color2.DialogData
import app.norvatra.ColorVisualizerScreensKt
import app.colors.BasicColorDetails
import app.colorupdate.ColorLocaleViewModel
import app.compose.CompositeKeyUpdater
import app.composable.ComposableLambdas
import app.coroutines3.Composer
import app.coroutines3.ComposerEmpty
import app.coroutines3.ComposerKt
import app.coroutines3.IntState
import app.coroutines3.LayoutModifier
import app.coroutines3.MutableState
import app.effects.ScrollResetEffect
import app.email.EmailAppOpener
import app.enrollment.EnrollmentState2
import app.enrollment.ui.EnrollmentScreens
import app.experience.ExperienceResolver
import kotlinx.coroutines.flow.Flow
import app.flows.Flows
import app.forminput.Animator2
import app.foundation.ScrollStates
import app.graphics.RememberHelpers
import app.graphics.Shapes
import app.lambdas.ContentLambda
import app.completeprofile.ReferenceDispatcher as MethodReference1
import app.completeprofile.BranchedLambda as ResumeAction
import app.layout.AlignmentKt
import app.layout.ColumnMeasurePolicy
import app.layout.Padding
import app.layout.PaddingKt
import account.security.ChangeEmailState
import app.manage.CombinedAction
import security.LoginSnackbarContinuation as VerifyEmailState
import androidx.navigation.fragment.findNavController
import app.node.ComposeNodeSetters
import app.options.ClickAction
import androidx.compose.ui.platform.ComposeView
import profile.LinkProfileViewModel
import profile.LinkProfileComposables as ProfileSectionContent
import profile.ProviderLinkState
import app.settings2.SettingsScreenCalls as SettingsScreenKt
import app.settings2.SettingsState
import app.theme.ColorDefaults
import app.ui.components.ScrollBundle
import app.ui.lambda.ModalSheetState
import app.images.ActionDispatcher
import input.keys.StringResources
import util.fold.Alignment
import util.fold.ColumnLayout
import util.fold.ModifierCompanion
import com.facebook.react.runtime.ReactHostCalls
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.internal.bolts.Task
import com.evdarex.diy.R
import com.evdarex.diy.account.manager.presentation.login.PasswordEntryFragment
import com.evdarex.diy.account.manager.presentation.manage.ChangeEmailFragment
import com.evdarex.diy.account.manager.presentation.manage.VerifyEmailChangeFragment
import com.evdarex.diy.account.manager.presentation.profile.LinkProfileAction
import com.evdarex.diy.account.manager.presentation.profile.LinkProfileFragment
import com.evdarex.diy.feature.cart.presentation.checkout.ConsolidatedCheckoutFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.camera.CameraFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.camera.Status

// Shared composable lambda; kind selects which screen body runs with the captured values.
class ScreenLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke. Values 0 through 17 each have their own branch, and any other
     * value, negative ones included, falls to the settings screen in the else branch.
     */
    @JvmField val kind: Int
    /**
     * The meaning of first through fourth depends on kind. For example, first is the fragment in
     * kinds 2, 4, 5, 7, 10 and 17, and the sheet state in kinds 0 and 1. The casts in invoke are
     * the only check on their types, so a wrong value fails with ClassCastException at call time.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // flags is ignored
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The third parameter is stored in field fourth and the fourth parameter in field third, so
     * callers pass the actions in a different order than the fields. flags is not stored.
     */
    constructor(first: Any?, second: Any?, fourth: Function0<*>, third: j40.e_2, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * The parameter order is first, fourth, second, third. The second argument lands in field
     * fourth, which kind 1 and kind 11 pass ahead of second and third. flags is not stored.
     */
    constructor(first: Any?, fourth: Function0<*>, second: Function0<*>, third: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    /**
     * Always builds kind 12. invoke later reads second as Function1<CharSequence, Unit> and
     * combines fourth and third into one action, so the declared Function1<*, *> must accept
     * CharSequence.
     */
    constructor(first: CheckoutContactInputData, second: Function1<*, *>, fourth: Function0<*>, third: Function0<*>) {
        this.kind = 12
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * The return value is Unit in every branch except kind 3, which returns whatever
     * ReactHostCalls.M returns. For kind 3, p1 and p2 are a Task<Boolean> and a String, not a
     * composer and flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            ColorComposables.colorCollectionsSheet(first as ModalSheetState, second as ListStyle, third as List<*>, fourth as Function0<Unit>, p1 as Composer, ComposerKt.updateChangedFlags(1))
            Unit
        }
        // fourth is passed before second and third, matching the order used by the second-to-last
        // constructor.
        1 -> {
            app.colors.ColorComposables.showImageSourceDialog(first as ModalSheetState, fourth as Function0<Unit>, second as Function0<Unit>, third as Function0<Unit>, p1 as Composer, ComposerKt.updateChangedFlags(1))
            Unit
        }
        // Password-entry screen. The branch collects the entry and password view-model states and
        // the dialog flow, remembers every callback, and emits a column holding the top bar and
        // the forgot-password content. After that column is closed, it shows the dialog when one
        // is present.
        2 -> {
            val fragment = first as PasswordEntryFragment
            val dialogFlow = second as Flow<Any?>
            val view: View = third as ComposeView
            val dismissAction = fourth as PasswordEntryAction
            val composer = p1 as Composer
            val changed = p2 as Int
            // With changed = 2 the low bit is 0 and (2 and 3) == 2, so the second argument is
            // false and the composer may skip. With changed = 3 the second argument is true. A
            // skip jumps to the group end in the else branch without touching any slots.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val entryState = ComposerKt.collectAsState(fragment.passwordEntryViewModel.uiState, composer)
                val passwordState = ComposerKt.collectAsState(fragment.passwordViewModel.formState, composer)
                val dialogState = ComposerKt.collectAsStateWithLifecycle(dialogFlow, null, null, composer, 48, 2)
                val scrollState = ScrollStates.rememberScrollState(composer)
                // Reads the next remembered slot. When the slot is empty, an IntState starting at
                // 1 is created through rememberIntState. Otherwise the stored object is cast to
                // IntState. The value feeds both ScrollBundle and the forgot-password content.
                val rememberedState = composer.rememberedValue()
                val empty = ComposerEmpty.value
                val intState = (if (rememberedState === empty) RememberHelpers.rememberIntState(1, composer) else rememberedState) as IntState
                val navArgs = fragment.findNavController()
                val event = Lifecycle.Event.ON_RESUME
                // Each callback below follows the same pattern. It is rebuilt and stored only when
                // the instance it wraps has changed or its slot is still empty, so its identity
                // stays stable across recompositions. The slots are read in sequence, so
                // reordering these blocks or skipping one conditionally would give a callback
                // another callback's slot.
                val fragmentChanged = composer.changedInstance(fragment)
                var onResume = composer.rememberedValue()
                if (fragmentChanged || onResume === empty) {
                    onResume = PasswordEntryAction(fragment, 0)
                    composer.updateRememberedValue(onResume)
                }
                // The resume event and the remembered PasswordEntryAction(fragment, 0) are passed
                // together, so the action is tied to the current fragment instance.
                com.bumptech.glide.d_2.j(event, onResume as Function0<Unit>, composer, 6)
                val modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, ColorDefaults.background, Shapes.rectangle)
                // The column measure policy uses top vertical arrangement and start alignment. It
                // is computed before the node starts because it is written into the node right
                // after.
                val measurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(AlignmentKt.top, Alignment.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ColumnLayout.materialize(composer, modifier)
                val nodeFactory = ComposeNodeSetters.nodeFactory
                // Opens the column node. A new node is created only while inserting, and the
                // existing node is reused on recomposition. The matching close is
                // composer.end(true) after the content.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerKt.setNodeValue(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposerKt.setNodeValue(composer, localMap, ComposeNodeSetters.setLocalMap)
                val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                // The composite key hash is written only while inserting or when the remembered
                // value differs from the current hash, so an unchanged hash causes no write on
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerKt.setNodeValue(composer, materialized, ComposeNodeSetters.setModifier)
                val title = StringResources.stringResource(R.string.password_entry_screen_title, composer)
                // Bundles the shared scroll state with the current integer value of intState for
                // the top bar. The same scroll state also goes to the content below.
                val scrollBundle = ScrollBundle(scrollState, intState.intValue)
                val closeViewModel = fragment.passwordEntryViewModel
                val closeChanged = composer.changedInstance(closeViewModel)
                var onClose = composer.rememberedValue()
                if (closeChanged || onClose === empty) {
                    // Bound to onBackPressed on the entry view model. It is rebuilt when that view
                    // model instance changes.
                    onClose = androidx.activity.d0_2(0, closeViewModel, PasswordEntryViewModel::class.java, "onBackPressed",
                            "onBackPressed()V", 0, 10)
                    composer.updateRememberedValue(onClose)
                }
                SignInScreensKt.TopBarScreen(title, true, navArgs, scrollBundle, onClose as Function0<Unit>, null, composer, 48, 32)
                // The states are read after the top bar, so the content receives the values
                // current at this composition. entryState is cast to PasswordEntryState and
                // passwordState to EmailVerificationState.
                val entryValue = entryState.value as PasswordEntryState
                val passwordValue = passwordState.value as EmailVerificationState
                val inputViewModel = fragment.passwordEntryViewModel
                val inputChanged = composer.changedInstance(inputViewModel)
                var onPasswordInput = composer.rememberedValue()
                if (inputChanged || onPasswordInput === empty) {
                    // Accepts each typed password string and forwards it to onPasswordInput on the
                    // entry view model.
                    onPasswordInput = MethodReference1(1, inputViewModel, PasswordEntryViewModel::class.java, "onPasswordInput",
                            "onPasswordInput(Ljava/lang/String;)V", 0, 5)
                    composer.updateRememberedValue(onPasswordInput)
                }
                val passwordInput = onPasswordInput as Function1<String, Unit>
                val loginViewModel = fragment.passwordEntryViewModel
                val loginChanged = composer.changedInstance(loginViewModel)
                var onLogin = composer.rememberedValue()
                if (loginChanged || onLogin === empty) {
                    onLogin = androidx.activity.d0_2(0, loginViewModel, PasswordEntryViewModel::class.java, "onNextClicked", "onNextClicked()V", 0, 11)
                    composer.updateRememberedValue(onLogin)
                }
                val login = onLogin as Function0<Unit>
                val resendViewModel = fragment.passwordViewModel
                val resendChanged = composer.changedInstance(resendViewModel)
                var onResendEnabled = composer.rememberedValue()
                if (resendChanged || onResendEnabled === empty) {
                    // The resend toggle and password reset below go to the password view model,
                    // not the entry view model, so each block watches the instance it actually
                    // wraps.
                    onResendEnabled = MethodReference1(1, resendViewModel, PasswordViewModel::class.java, "updateResendEnabled", "updateResendEnabled(Z)V", 0,
                            6)
                    composer.updateRememberedValue(onResendEnabled)
                }
                val resendEnabled = onResendEnabled as Function1<Boolean, Unit>
                val resetViewModel = fragment.passwordViewModel
                val resetChanged = composer.changedInstance(resetViewModel)
                var onResetPassword = composer.rememberedValue()
                if (resetChanged || onResetPassword === empty) {
                    onResetPassword = androidx.activity.d0_2(0, resetViewModel, PasswordViewModel::class.java, "resetPassword",
                            "resetPassword()V", 0, 12)
                    composer.updateRememberedValue(onResetPassword)
                }
                val resetPassword = onResetPassword as Function0<Unit>
                val context = view.context
                val contextChanged = composer.changedInstance(context)
                var onOpenEmail = composer.rememberedValue()
                if (contextChanged || onOpenEmail === empty) {
                    // Bound to the view's context and rebuilt when that context instance changes.
                    // The call opens an email app for the user.
                    onOpenEmail = androidx.activity.d0_2(0, context, EmailAppOpener::class.java, "openEmailApp",
                            "openEmailApp(Landroid/content/Context;)V", 1, 13)
                    composer.updateRememberedValue(onOpenEmail)
                }
                val openEmail = onOpenEmail as Function0<Unit>
                val actionChanged = composer.changedInstance(fragment)
                var onAction = composer.rememberedValue()
                if (actionChanged || onAction === empty) {
                    // Uses variant 1 of PasswordEntryAction, distinct from variant 0 used for the
                    // resume event above. Both are keyed only on the fragment instance.
                    onAction = PasswordEntryAction(fragment, 1)
                    composer.updateRememberedValue(onAction)
                }
                // The two null arguments leave the optional composable slots empty. Kind 7 fills
                // them with the link-profile sections.
                LoginScreens.showForgotPasswordContent(scrollState, intState, entryValue, passwordValue, passwordInput, login, resendEnabled, resetPassword, openEmail, onAction as Function0<Unit>, null, null,
                        composer, 560, 0, 3072)
                // Closes the column node opened above, so the dialog below is emitted outside the
                // column.
                composer.end(true)
                android.support.v4.media.session.a_2.d(0L, composer, 0)
                // A null dialog opens an empty replace group. A present dialog opens a group with
                // a different key that holds the dismiss callback and the dialog body, so the two
                // cases never share slots. Both cases are closed by the single
                // composer.end(false).
                val dialog = dialogState.value as DialogData?
                if (dialog == null) {
                    composer.startReplaceGroup(-1562993948)
                } else {
                    composer.startReplaceGroup(-1562993947)
                    // Uses changed rather than changedInstance, so the dismiss dispatcher is
                    // rebuilt whenever dismissAction compares as changed.
                    val dismissChanged = composer.changed(dismissAction)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = ActionDispatcher(5, dismissAction)
                        composer.updateRememberedValue(onDismiss)
                    }
                    ComponentsKt.itemDetails(dialog, onDismiss as Function0<Unit>, composer, 0)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // The only branch that does not compose. It forwards the four captured values plus p1 as
        // Task<Boolean> and p2 as String, and returns the callee's result.
        3 -> ReactHostCalls.M(first as ReactHostImpl, second as String, third as String, fourth as String,
                p1 as Task<Boolean>, p2 as String)
        4 -> {
            (first as ChangeEmailFragment).ChangeEmailContent(second as ChangeEmailState, third as Function1<String, Unit>, fourth as Function0<Unit>, p1 as Composer, ComposerKt.updateChangedFlags(9))
            Unit
        }
        5 -> {
            (first as VerifyEmailChangeFragment).screen(second as VerifyEmailState, third as Function1<String, Unit>, fourth as Function0<Unit>, p1 as Composer, ComposerKt.updateChangedFlags(9))
            Unit
        }
        6 -> {
            // The location option panel receives the padding, the current option, a selection
            // callback and a close action in field order.
            FilterComposables.optionPanel(first as Padding, second as LocationOption, third as Function1<LocationOption, Unit>, fourth as Function0<Unit>, p1 as Composer, ComposerKt.updateChangedFlags(7))
            Unit
        }
        // Link-profile screen with the same structure as kind 2. It adds a back handler, a resume
        // action that depends on link state, a scroll reset keyed on the completion section, two
        // extra composable sections and a bottom spacer.
        7 -> {
            val fragment = first as LinkProfileFragment
            val dialogFlow = second as Flow<Any?>
            val view: View = third as ComposeView
            val dismissAction = fourth as LinkProfileAction
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val backChanged = composer.changedInstance(fragment)
                var onBack = composer.rememberedValue()
                val empty = ComposerEmpty.value
                // The back action is remembered and registered before any state is collected,
                // using variant 1 of LinkProfileAction.
                if (backChanged || onBack === empty) {
                    onBack = LinkProfileAction(fragment, 1)
                    composer.updateRememberedValue(onBack)
                }
                Flows.handleBack(0, 1, composer, onBack as Function0<Unit>, false)
                val linkState = ComposerKt.collectAsState(fragment.getLinkProfileViewModel().uiState, composer)
                val passwordState = ComposerKt.collectAsState(fragment.getPasswordViewModel().formState, composer)
                val dialogState = ComposerKt.collectAsStateWithLifecycle(dialogFlow, null, null, composer, 48, 2)
                val navArgs = fragment.findNavController()
                val scrollState = ScrollStates.rememberScrollState(composer)
                val rememberedState = composer.rememberedValue()
                val intState = (if (rememberedState === empty) RememberHelpers.rememberIntState(1, composer) else rememberedState) as IntState
                val event = Lifecycle.Event.ON_RESUME
                // Uses the non-short-circuit or so both changed checks always run. If the fragment
                // check alone decided the result, the link-state check would be skipped on some
                // passes.
                val resumeChanged = composer.changedInstance(fragment) or composer.changed(linkState)
                var onResume = composer.rememberedValue()
                if (resumeChanged || onResume === empty) {
                    // The resume action captures both the fragment and the collected link state,
                    // so it is rebuilt when either changes.
                    onResume = ResumeAction(21, fragment, linkState)
                    composer.updateRememberedValue(onResume)
                }
                com.bumptech.glide.d_2.j(event, onResume as Function0<Unit>, composer, 6)
                // showCompletionSection is the effect key. When it flips, the remembered scroll
                // reset effect is launched again with the current scroll state.
                val showError = (passwordState.value as EmailVerificationState).showCompletionSection
                val scrollChanged = composer.changed(scrollState)
                var scrollEffect = composer.rememberedValue()
                if (scrollChanged || scrollEffect === empty) {
                    // The effect is rebuilt when the scroll state changes. The null and 25 are
                    // passed through unchanged.
                    scrollEffect = ScrollResetEffect(scrollState, null, 25)
                    composer.updateRememberedValue(scrollEffect)
                }
                ComposerKt.launchedEffect(composer, showError, scrollEffect as Function2<Any?, Any?, Any?>)
                val modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, ColorDefaults.background, Shapes.rectangle)
                val measurePolicy = ColumnMeasurePolicy.columnMeasurePolicy(AlignmentKt.top, Alignment.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ColumnLayout.materialize(composer, modifier)
                val nodeFactory = ComposeNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerKt.setNodeValue(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposerKt.setNodeValue(composer, localMap, ComposeNodeSetters.setLocalMap)
                val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerKt.setNodeValue(composer, materialized, ComposeNodeSetters.setModifier)
                val title = StringResources.stringResource(R.string.link_profile_screen_title, composer)
                val scrollBundle = ScrollBundle(scrollState, intState.intValue)
                val closeViewModel = fragment.getLinkProfileViewModel()
                val closeChanged = composer.changedInstance(closeViewModel)
                var onClose = composer.rememberedValue()
                if (closeChanged || onClose === empty) {
                    // Closing the top bar calls onCloseClicked on the link-profile view model
                    // rather than a back-press handler.
                    onClose = ActionReference(0, closeViewModel, LinkProfileViewModel::class.java, "onCloseClicked", "onCloseClicked()V", 0, 5)
                    composer.updateRememberedValue(onClose)
                }
                SignInScreensKt.TopBarScreen(title, true, navArgs, scrollBundle, onClose as Function0<Unit>, null, composer, 48, 32)
                val linkValue = linkState.value as ProviderLinkState
                val passwordValue = passwordState.value as EmailVerificationState
                val inputViewModel = fragment.getLinkProfileViewModel()
                val inputChanged = composer.changedInstance(inputViewModel)
                var onPasswordInput = composer.rememberedValue()
                if (inputChanged || onPasswordInput === empty) {
                    // Password input goes to onPswdInput on the link-profile view model. The
                    // primary action below calls linkAccount instead of onNextClicked as in kind
                    // 2.
                    onPasswordInput = MethodReference1(1, inputViewModel, LinkProfileViewModel::class.java, "onPswdInput", "onPswdInput(Ljava/lang/String;)V", 0,
                            24)
                    composer.updateRememberedValue(onPasswordInput)
                }
                val linkViewModel = fragment.getLinkProfileViewModel()
                val linkChanged = composer.changedInstance(linkViewModel)
                var onLinkAccount = composer.rememberedValue()
                if (linkChanged || onLinkAccount === empty) {
                    onLinkAccount = ActionReference(0, linkViewModel, LinkProfileViewModel::class.java, "linkAccount", "linkAccount()V", 0, 6)
                    composer.updateRememberedValue(onLinkAccount)
                }
                val resendViewModel = fragment.getPasswordViewModel()
                val resendChanged = composer.changedInstance(resendViewModel)
                var onResendEnabled = composer.rememberedValue()
                if (resendChanged || onResendEnabled === empty) {
                    onResendEnabled = MethodReference1(1, resendViewModel, PasswordViewModel::class.java, "updateResendEnabled", "updateResendEnabled(Z)V", 0,
                            25)
                    composer.updateRememberedValue(onResendEnabled)
                }
                val resetViewModel = fragment.getPasswordViewModel()
                val resetChanged = composer.changedInstance(resetViewModel)
                var onResetPassword = composer.rememberedValue()
                if (resetChanged || onResetPassword === empty) {
                    onResetPassword = ActionReference(0, resetViewModel, PasswordViewModel::class.java, "resetPassword", "resetPassword()V", 0, 7)
                    composer.updateRememberedValue(onResetPassword)
                }
                val context = view.context
                val contextChanged = composer.changedInstance(context)
                var onOpenEmail = composer.rememberedValue()
                if (contextChanged || onOpenEmail === empty) {
                    onOpenEmail = ActionReference(0, context, EmailAppOpener::class.java, "openEmailApp",
                            "openEmailApp(Landroid/content/Context;)V", 1, 8)
                    composer.updateRememberedValue(onOpenEmail)
                }
                // The casts are gathered after all remember blocks. Casting does not touch slots,
                // so this placement does not change the slot order.
                val passwordInput = onPasswordInput as Function1<String, Unit>
                val linkAccount = onLinkAccount as Function0<Unit>
                val resendEnabled = onResendEnabled as Function1<Boolean, Unit>
                val resetPassword = onResetPassword as Function0<Unit>
                val openEmail = onOpenEmail as Function0<Unit>
                val actionChanged = composer.changedInstance(fragment)
                var onAction = composer.rememberedValue()
                if (actionChanged || onAction === empty) {
                    onAction = LinkProfileAction(fragment, 2)
                    composer.updateRememberedValue(onAction)
                }
                // Reuses the forgot-password content with link state in place of entry state. The
                // two trailing composable lambdas render extra sections from the link state, one
                // of them also using intState.
                LoginScreens.showForgotPasswordContent(scrollState, intState, linkValue, passwordValue, passwordInput, linkAccount, resendEnabled, resetPassword, openEmail, onAction as Function0<Unit>,
                        ComposableLambdas.composableLambda(1554128436, ProfileSectionContent(linkState, 1, 0.toByte()), composer),
                        ComposableLambdas.composableLambda(1134009491, SampleCardState(10, intState, linkState), composer), composer, 560, 54, 0)
                // Adds a fixed 48 spacer inside the column, after the content and before the
                // column is closed.
                PaddingKt.spacer(composer, androidx.compose.foundation.layout.c_2.d(ModifierCompanion.instance, 48))
                composer.end(true)
                android.support.v4.media.session.a_2.d(0L, composer, 0)
                val dialog = dialogState.value as DialogData?
                if (dialog == null) {
                    composer.startReplaceGroup(-897553292)
                } else {
                    composer.startReplaceGroup(-897553291)
                    val dismissChanged = composer.changed(dismissAction)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        // The dismiss dispatcher uses variant 26 here where kind 2 uses 5, and it
                        // is keyed on the captured LinkProfileAction.
                        onDismiss = ActionDispatcher(26, dismissAction)
                        composer.updateRememberedValue(onDismiss)
                    }
                    ComponentsKt.itemDetails(dialog, onDismiss as Function0<Unit>, composer, 0)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Composes only the visibility value read from first as a nullable Boolean. It wraps the
        // other two modifiers and the locale view model into a composable lambda passed along with
        // it.
        8 -> {
            val visibleState = first as LayoutModifier
            val firstState = second as LayoutModifier
            val viewModel = third as ColorLocaleViewModel
            val secondState = fourth as LayoutModifier
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                android.support.v4.media.session.a_2.b(visibleState.value as Boolean?, 124, 0L,
                        ComposableLambdas.composableLambda(1977275137, ContentLambda(firstState, viewModel, secondState, 12), composer), composer, 3120, 4)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            // fourth is passed before third, so the captured actions reach sampleCard in the
            // opposite order from their fields.
            SampleCardComposables.sampleCard(first as SampleOrderState, second as Function1<Any?, Unit>, fourth as Function0<Unit>, third as Function0<Unit>, p1 as Composer, ComposerKt.updateChangedFlags(1))
            Unit
        }
        10 -> {
            (first as ConsolidatedCheckoutFragment).Content(second as LayoutModifier, third as CheckoutState, fourth as ShippingState, p1 as Composer, ComposerKt.updateChangedFlags(7))
            Unit
        }
        11 -> {
            // The enrollment content receives fourth, then second, then third, matching the
            // second-to-last constructor's parameter order.
            EnrollmentScreens.enrollmentContent(first as EnrollmentState2, fourth as Function0<Unit>, second as Function0<Unit>, third as Function0<Unit>, p1 as Composer, ComposerKt.updateChangedFlags(1))
            Unit
        }
        // Contact section for checkout. The button's enabled state comes from inputData.isValid,
        // and its action combines the two captured actions into one.
        12 -> {
            val inputData = first as CheckoutContactInputData
            val onInput = second as Function1<CharSequence, Unit>
            val onFirst = fourth as Function0<Unit>
            val onSecond = third as Function0<Unit>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val enabled = inputData.isValid
                // Both changed checks run because of the non-short-circuit or. The combined action
                // is rebuilt when either one changes.
                val actionsChanged = composer.changed(onFirst) or composer.changed(onSecond)
                var onAction = composer.rememberedValue()
                if (actionsChanged || onAction === ComposerEmpty.value) {
                    onAction = CombinedAction(onFirst, onSecond, 3)
                    composer.updateRememberedValue(onAction)
                }
                Animator2.contactSection(inputData, enabled, onInput, onAction as Function0<Unit>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val inputData = first as CheckoutShippingInputData
            val text = second as String
            val address = third as AddressComposables
            val onClick = fourth as Function0<Unit>
            val composer = p1 as Composer
            val changed = p2 as Int
            // checked starts false and becomes true only when the address is a SelectedAddress
            // whose checked flag is set. Any other address type leaves it false.
            var checked = false
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // enabled mirrors inputData.valid, so an invalid shipping form disables the
                // address text section.
                val enabled = inputData.valid
                if (address is SelectedAddress && address.checked) {
                    checked = true
                }
                val clickChanged = composer.changed(onClick)
                var onAction = composer.rememberedValue()
                if (clickChanged || onAction === ComposerEmpty.value) {
                    // The click callback is wrapped once and rebuilt only when onClick changes
                    // identity or the slot is empty.
                    onAction = ClickAction(5, onClick)
                    composer.updateRememberedValue(onAction)
                }
                AddressComposables.addressTextSection(0, composer, text, onAction as Function0<Unit>, enabled, checked)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            // Unlike the other delegating branches, this one passes 4097 to updateChangedFlags.
            // The session list is cast to ArrayList, so a different List type fails here.
            ColorVisualizerScreensKt.RecommendationsPanel(first as Session, second as ArrayList<Session>, third as String, fourth as BridgeColor, p1 as Composer, ComposerKt.updateChangedFlags(4097))
            Unit
        }
        15 -> {
            // fourth is passed before third, as in kinds 9 and 11.
            ColorVisualizerScreensKt.AddToCartSection(first as ExperienceResolver, second as BasicColorDetails, fourth as Function0<Unit>, third as Function0<Unit>, p1 as Composer, ComposerKt.updateChangedFlags(1))
            Unit
        }
        16 -> {
            // Receives the string, fourth, then second, and the state held in third.
            com.facebook.imagepipeline.nativecode.b.c(first as String, fourth as Function0<Unit>, second as Function0<Unit>, third as androidx.compose.runtime.MutableState<*>, p1 as Composer, ComposerKt.updateChangedFlags(1))
            Unit
        }
        17 -> {
            // Runs the camera fragment's renderContent inside callComposable with the composer
            // from p1, passing the status and dialog states and the text callback.
            app.runtime.callComposable(p1 as Composer) {
                (first as CameraFragment).renderContent(second as androidx.compose.runtime.MutableState<Status?>, third as androidx.compose.runtime.MutableState<DialogData?>, fourth as Function1<String, Unit>)
            }
            Unit
        }
        else -> {
            // Reached for any kind without its own branch. The settings screen gets fourth as its
            // action and third as a callback, in that order.
            SettingsScreenKt.settingsScreen(first as NavArgs, second as SettingsState, fourth as Function0<Unit>, third as Function1<Any?, Unit>, p1 as Composer, ComposerKt.updateChangedFlags(1))
            Unit
        }
    }
}
