/*
 * Implements two-argument function objects that render the account, login, registration, profile,
 * notification and debug screens, plus three handlers for change sets and dispatched objects. The
 * integer kind picks one private method, and target is cast to the type that method expects. Most
 * screen methods share one shape: a gate on the composer result, state read from view-model flows,
 * callbacks cached in composer slots, a column-like block opened with composer.a0, content
 * emitted, and an optional dialog. The four methods that read navigation arguments share the
 * method cache held in u6.i_2.b. No instance state exists beyond kind and target, both fixed at
 * construction.
 */
package app.completeprofile

import accounttab.AccountTabScreens
import c2.*
import actions.FragmentAction
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDirections
import appbar.AppBars
import appbar.NavBackAction
import app.ui.components.ScrollBundle as TitleScrollBehavior
import com.evdarex.diy.R
import com.evdarex.diy.account.manager.presentation.account.CompleteProfileFragment
import com.evdarex.diy.account.manager.presentation.account.VerifyEmailFragment
import com.evdarex.diy.account.manager.presentation.login.LoginEntryFragment
import com.evdarex.diy.account.manager.presentation.manage.ChangeEmailFragment
import com.evdarex.diy.account.manager.presentation.manage.ChangePasswordFragment
import com.evdarex.diy.account.manager.presentation.manage.DeleteAccountFragment
import com.evdarex.diy.account.manager.presentation.manage.VerifyEmailChangeFragment
import com.evdarex.diy.account.manager.presentation.notifications.NotificationsFragment
import com.evdarex.diy.account.manager.presentation.profile.EditProfileDetailsFragment
import com.evdarex.diy.account.manager.presentation.register.RegisterNavAction as CreateAccountAction
import com.evdarex.diy.account.manager.presentation.register.CreateAccountFragment
import com.evdarex.diy.account.manager.presentation.register.RegisterSocialAccountFragment
import com.evdarex.diy.account.manager.presentation.register.RegisterFlowAction as RegisterSocialAction
import com.evdarex.diy.feature.account.tab.presentation.screen.landing.AccountLandingViewFragment
import app.forminput.InputModel as BaseInputModel
import app.forminput.CeInputModel as CEInputModel
import debug.CardDebugAction
import debug.CardDebugState
import debug.DebugRows
import debug.DebugScreens
import debug.FeatureBadge
import debug.FeatureBanner
import debug.FeatureCard
import debug.FeatureChip
import debug.FeatureHeader
import debug.FeatureList
import debug.FeatureSection
import debug.FeatureTile
import dialog.Dialogs
import java.lang.reflect.Method
import java.util.Locale
import app.account3.SignInScreensKt as TitleBars
import login.LoginScreenCalls as LoginScreens
import login.ScrollAwareTitle
import account.security.ChangeEmailAction
import account.security.onInputChanged
import account.security.submit
import manage.ManageScreens
import messages.MessageHost
import notifications.NotificationsScreens
import profile.ProfileScreens
import profile.ProfileSelectInput
import profile.ProfileTextInput
import profile.ProfileTitle
import profile.StateBoundContent
import progress.ProgressModel
import progressui.ProgressViews
import app.account.CreateAccountFragmentArgs
import app.account.NewAccountPasswordViewModel as CreateAccountViewModel
import app.account.createAccount
import app.account.onInputChanged
import register.RegisterScreens
import app.account.RegisterSocialAccountFragmentArgs
import app.account.RegisterViewModel as RegisterSocialAccountViewModel
import scheme.SchemeSwatch
import scheme.SchemeViews
import settings.openAppSettings
import snackbars.SnackbarHosts
import tasks.ViewModelTask
import theme.AppColors
import app.theme.AppTypography

/**
 * Each instance binds one kind to one target, so the same class can serve as many different
 * content lambdas. Which private method runs is decided once per call in invoke, not at
 * construction.
 */
class ComposeScreenLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Takes the target first and the kind last, and drops the middle Int. For example, (fragment,
     * 5, 0) builds an instance with kind 0 and that fragment as its target.
     */
    constructor(target: Any?, ignored: Int, kind: Int) : this(kind, target)

    /**
     * Builds the complete-profile screen: reads navigation arguments, looks up the view model,
     * starts a task with the social provider, then emits the bar, form, progress host and an
     * optional dialog. `changed` arrives already unboxed from invoke.
     */
    private fun renderCompleteProfile(fragment: CompleteProfileFragment, composer: c2.q_2, changed: Int) {
        val empty = c2.k_2.a
        // The gate passes bit 0 of changed and whether the low two bits differ from 2. For changed
        // = 2, composer.N receives (0, false); for changed = 3, it receives (1, true). A false
        // result sends control to composer.Q in the else branch, so nothing below is emitted.
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val argsClass = CompleteProfileFragmentArgs::class
            // A fragment opened without an arguments Bundle fails here with an
            // IllegalStateException that names the fragment, before any view model is touched.
            val arguments: Bundle = fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            // Resolves the generated fromBundle factory once per arguments class
            val methodMap = u6.i_2.b
            var method = methodMap.get(argsClass) as Method?
            if (method == null) {
                // The lookup uses the parameter types stored in u6.i_2.a. If the arguments class
                // has no public fromBundle with those types, getMethod throws
                // NoSuchMethodException and the method is not cached.
                method = argsClass.java.getMethod("fromBundle", *u6.i_2.a)
                methodMap.put(argsClass, method)
            }
            // A null receiver is passed because fromBundle is called as a static method. The
            // result is cast to the expected args class, so a factory that returns another type
            // throws ClassCastException.
            val args = method.invoke(null, arguments) as CompleteProfileFragmentArgs
            val viewModelStore: ViewModelStore = fragment.viewModelStore
            val creationExtras: CreationExtras = fragment.defaultViewModelCreationExtras
            val koinScope = hz.h_2.z(fragment)
            // The view model is resolved from the fragment's own store, default creation extras
            // and the scope from hz.h_2.z. Calling this on every pass is expected to return the
            // instance already held in that store.
            val viewModel = ke.m.t(
                CompleteProfileViewModel::class, viewModelStore, null, creationExtras, koinScope
            ) as CompleteProfileViewModel
            val argument = args.socialProvider
            // This runs on every pass that reaches the rendering branch, not only the first one.
            // Each pass hands a new ViewModelTask, built from the view model and the
            // socialProvider argument, to k50.c0.A.
            k50.c0.A(androidx.lifecycle.i1_2.d(viewModel), null, null, ViewModelTask(viewModel, argument, null, 2), 3)
            val uiState = c2.x_2.n(viewModel.uiState, composer)
            val dialogState = c2.x_2.n(viewModel.dialogStateValue, composer)
            val surface = AppColors.surface
            // The navigation bar color stays null unless the state asks for tinting. When it does,
            // the surface color is wrapped in v2.p_2; either way the surface is also passed as the
            // first color.
            var navigationBarColor: v2.p_2? = null
            if (uiState.value.tintNavigationBar) {
                navigationBarColor = v2.p_2(surface)
            }
            com.bumptech.glide.e_2.b(surface, null, navigationBarColor, composer, 0, 2)
            // This cache pattern repeats for every callback in the file. A new callback is built
            // and stored with composer.h0 only when composer.h returns true for its key or
            // composer.K returns the empty sentinel. Otherwise the object read back is reused, so
            // the callback keeps the same identity across passes.
            val backChanged = composer.h(viewModel)
            var onBack = composer.K()
            if (backChanged || onBack === empty) {
                onBack = ActionInvoker(viewModel, 0)
                composer.h0(onBack)
            }
            c.a_2.a(0, 1, composer, onBack as () -> Unit, false)
            val scrollState = h0.f_2.r(composer)
            val cachedTitleHeight = composer.K()
            // Reads the slot value. On a first pass, when the slot holds the empty sentinel, a
            // fresh holder is built with v2.k0_2.c(1, composer). The result is cast to c2.g1_2,
            // whose h() value later sizes the title scroll behavior.
            val titleHeight =
                (if (cachedTitleHeight === empty) v2.k0_2.c(1, composer) else cachedTitleHeight) as c2.g1_2
            val navController = m60.k_2.k(fragment)
            val modifier = j1.c_2.j(
                j1.c_2.m(
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, surface, v2.m.a)
                )
            )
            val measurePolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val nodeFactory = m3.j_2.b
            // This block runs in a fixed order: composer.a0, then composer.k(nodeFactory) when
            // composer.S is true or composer.k0 otherwise, then measure policy, local map and
            // modifier passed to c2.x_2.B with m3.j_2 f, e and d. The later composer.p(true)
            // follows the content placed inside it.
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, measurePolicy, m3.j_2.f)
            c2.x_2.B(composer, localMap, m3.j_2.e)
            val setCompositeHash = m3.j_2.g
            // The hash step runs when composer.S is true or the slot value differs from the
            // current hash, so an unchanged hash skips unnamed.j_2.z on later passes.
            if (composer.S || composer.K() != compositeHash) {
                unnamed.j_2.z(compositeHash, composer, compositeHash, setCompositeHash)
            }
            c2.x_2.B(composer, materialized, m3.j_2.d)
            val title = e3.c_2.A(R.string.complete_profile_screen_title, composer)
            val scrollBehavior = TitleScrollBehavior(scrollState, titleHeight.h())
            val closeChanged = composer.h(viewModel)
            var onClose = composer.K()
            if (closeChanged || onClose === empty) {
                onClose = viewModel::onExitRequested
                composer.h0(onClose)
            }
            // The scroll behavior ties the title bar to scrollState and the current title height.
            // The close action is the cached reference to viewModel::onExitRequested, and the
            // second argument is false here but true on the two registration screens.
            TitleBars.TopBarScreen(title, false, navController, scrollBehavior, onClose as () -> Unit, null, composer, 48, 32)
            val input = uiState.value.formData
            val inputChanged = composer.h(viewModel)
            var onInput = composer.K()
            if (inputChanged || onInput === empty) {
                onInput = viewModel::updateInput
                composer.h0(onInput)
            }
            val submitChanged = composer.h(viewModel)
            var onSubmit = composer.K()
            if (submitChanged || onSubmit === empty) {
                onSubmit = viewModel::submitProfile
                composer.h0(onSubmit)
            }
            val titleRes = uiState.value.subtitleRes
            // The form receives the input model, two cached callbacks, the shared scroll state and
            // title height, and the subtitle resource read from the current state value.
            AccountScreens.completeProfileContent(
                input, onInput as (BaseInputModel) -> Unit, onSubmit as () -> Unit, scrollState, titleHeight,
                titleRes, composer, 196678
            )
            composer.p(true)
            android.support.v4.media.session.a_2.d(0L, composer, 0)
            val dialogModel = dialogState.value
            // A null dialog model still calls composer.W with its own key and then
            // composer.p(false). The non-null branch uses the next key up (…84 versus …85), so the
            // two cases never share a key.
            if (dialogModel == null) {
                composer.W(1690253284)
                composer.p(false)
            } else {
                composer.W(1690253285)
                val dismissChanged = composer.h(viewModel)
                var onDismiss = composer.K()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = ActionInvoker(viewModel, 1)
                    composer.h0(onDismiss)
                }
                Dialogs.show(dialogModel, onDismiss as () -> Unit, composer, 0)
                composer.p(false)
            }
        } else {
            // When the gate returns false, only composer.Q runs, and none of the state reads, task
            // starts or cached callbacks above take place on that pass.
            composer.Q()
        }
    }

    /**
     * Builds the verify-email screen: reads arguments and the view model, writes the social
     * provider into the state flow, registers back and resume actions, then emits the bar,
     * content, progress overlay and an optional dialog.
     */
    private fun renderVerifyEmail(fragment: VerifyEmailFragment, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val argsClass = VerifyEmailFragmentArgs::class
            val arguments: Bundle = fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            // Resolves the generated fromBundle factory once per arguments class
            val methodMap = u6.i_2.b
            var method = methodMap.get(argsClass) as Method?
            if (method == null) {
                method = argsClass.java.getMethod("fromBundle", *u6.i_2.a)
                methodMap.put(argsClass, method)
            }
            val args = method.invoke(null, arguments) as VerifyEmailFragmentArgs
            val viewModelStore: ViewModelStore = fragment.viewModelStore
            val creationExtras: CreationExtras = fragment.defaultViewModelCreationExtras
            val koinScope = hz.h_2.z(fragment)
            val viewModel = ke.m.t(
                VerifyEmailViewModel::class, viewModelStore, null, creationExtras, koinScope
            ) as VerifyEmailViewModel
            val stateFlow = viewModel.uiState
            val uiState = c2.x_2.n(stateFlow, composer)
            val socialProvider = args.socialProvider
            // Applies the navigation argument to the current state
            while (true) {
                // Each pass of the loop rereads the current value and offers a copy that differs
                // only in socialProvider. The loop ends only when stateFlow.k returns true for
                // that pair, so every other field keeps the value read on the successful pass. It
                // runs on every rendering pass.
                val current = stateFlow.value
                if (stateFlow.k(current, current.copy(socialProvider = socialProvider))) break
            }
            val dialogState = c2.x_2.n(viewModel.dialogState, composer)
            val scrollState = h0.f_2.r(composer)
            val cachedTitleHeight = composer.K()
            val empty = c2.k_2.a
            val titleHeight =
                (if (cachedTitleHeight === empty) v2.k0_2.c(1, composer) else cachedTitleHeight) as c2.g1_2
            val navController = m60.k_2.k(fragment)
            val backChanged = composer.h(viewModel)
            var onBack = composer.K()
            if (backChanged || onBack === empty) {
                // NavigationAction is keyed by an int on the same view model: 0 for back, 1 for
                // resume and 3 for dialog dismissal in this method.
                onBack = NavigationAction(viewModel, 0)
                composer.h0(onBack)
            }
            c.a_2.a(0, 1, composer, onBack as () -> Unit, false)
            val resumeChanged = composer.h(viewModel)
            var onResume = composer.K()
            if (resumeChanged || onResume === empty) {
                onResume = NavigationAction(viewModel, 1)
                composer.h0(onResume)
            }
            // The resume callback is tied to Lifecycle.Event.ON_RESUME, so it is registered for
            // resume events rather than run directly in this pass.
            com.bumptech.glide.d_2.j(Lifecycle.Event.ON_RESUME, onResume as () -> Unit, composer, 6)
            val surface = AppColors.surface
            com.bumptech.glide.e_2.b(surface, null, null, composer, 0, 6)
            val modifier =
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, surface, v2.m.a)
            val measurePolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val nodeFactory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, measurePolicy, m3.j_2.f)
            c2.x_2.B(composer, localMap, m3.j_2.e)
            val setCompositeHash = m3.j_2.g
            if (composer.S || composer.K() != compositeHash) {
                unnamed.j_2.z(compositeHash, composer, compositeHash, setCompositeHash)
            }
            c2.x_2.B(composer, materialized, m3.j_2.d)
            // The context is read from LocalContext inside the layout block and then becomes a key
            // for the open-mail callback below.
            val context: Context = composer.j(LocalContext)
            val title = e3.c_2.A(R.string.verify_email_screen_title, composer)
            val scrollBehavior = TitleScrollBehavior(scrollState, titleHeight.h())
            val closeChanged = composer.h(viewModel)
            var onClose = composer.K()
            if (closeChanged || onClose === empty) {
                onClose = viewModel::onExitRequested
                composer.h0(onClose)
            }
            TitleBars.TopBarScreen(title, false, navController, scrollBehavior, onClose as () -> Unit, null, composer, 48, 32)
            val resendAvailable = uiState.value.isResendEnabled
            val resetChanged = composer.h(viewModel)
            var onResetLink = composer.K()
            if (resetChanged || onResetLink === empty) {
                onResetLink = viewModel::resetResendLink
                composer.h0(onResetLink)
            }
            val resendChanged = composer.h(viewModel)
            var onResend = composer.K()
            if (resendChanged || onResend === empty) {
                onResend = viewModel::resendEmail
                composer.h0(onResend)
            }
            // The or operator (not ||) calls composer.h for both context and view model on every
            // pass. A change in either one rebuilds BoundAction(0, context, viewModel).
            val openChanged = composer.h(context) or composer.h(viewModel)
            var onOpenMail = composer.K()
            if (openChanged || onOpenMail === empty) {
                onOpenMail = BoundAction(0, context, viewModel)
                composer.h0(onOpenMail)
            }
            AccountScreens.verifyEmailContent(
                scrollState, titleHeight, resendAvailable, onResetLink as () -> Unit, onResend as () -> Unit,
                onOpenMail as () -> Unit, composer, 48
            )
            composer.p(true)
            val progressState = uiState.value.progressIndicatorState
            // The overlay gets the surface color passed through v2.p_2.b with 0.85 and the current
            // progressIndicatorState. It is emitted after composer.p(true), outside the layout
            // block.
            android.support.v4.media.session.a_2.f(0L, v2.p_2.b(surface, 0.85f), progressState, 0.0f, composer, 0, 19)
            val dialogModel = dialogState.value
            if (dialogModel == null) {
                // Unlike the complete-profile screen, both branches here share one
                // composer.p(false) after the if, so each path still starts with its own W key and
                // ends with one p(false).
                composer.W(-622357142)
            } else {
                composer.W(-622357141)
                val dismissChanged = composer.h(viewModel)
                var onDismiss = composer.K()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = NavigationAction(viewModel, 3)
                    composer.h0(onDismiss)
                }
                Dialogs.show(dialogModel, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
    }

    /**
     * Emits one swatch row from the swatch label and its colors when the gate passes; otherwise it
     * calls composer.Q.
     */
    private fun renderSchemeSwatch(swatch: SchemeSwatch, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            SchemeViews.swatchRow(swatch.label(), SchemeViews.swatchColors(swatch), composer, 0)
        } else {
            composer.Q()
        }
    }

    /**
     * Forwards the selection callback and the composer, always passing c2.x_2.E(1) as the flag
     * value instead of the incoming changed argument.
     */
    private fun renderLocaleRow(onSelect: Function1<*, *>, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as c2.q_2
        SchemeViews.localeRow(onSelect, composer, c2.x_2.E(1))
    }

    /**
     * Builds the sign-in entry screen from two view-model delegates on the fragment. Both
     * delegates are read before the gate, and their value is taken fresh at each use below.
     */
    private fun renderLoginEntry(fragment: LoginEntryFragment, composerArg: Any?, changedArg: Any?) {
        val socialViewModelDelegate = fragment.socialViewModelDelegate
        val viewModelDelegate = fragment.viewModelDelegate
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            // The window lookup can return null, in which case the surface color is not applied
            // and rendering continues unchanged.
            val window: Window? = com.bumptech.glide.e_2.A(composer)
            if (window != null) {
                com.bumptech.glide.e_2.y(window, AppColors.surface, true)
            }
            val uiState = c2.x_2.n(viewModelDelegate.value.state, composer)
            val socialState = c2.x_2.n(socialViewModelDelegate.value.formState, composer)
            val dialogState = c2.x_2.n(socialViewModelDelegate.value.errorState, composer)
            val scrollState = h0.f_2.r(composer)
            val cachedTitleHeight = composer.K()
            val empty = c2.k_2.a
            val titleHeight =
                (if (cachedTitleHeight === empty) v2.k0_2.c(1, composer) else cachedTitleHeight) as c2.g1_2
            val navController = m60.k_2.k(fragment)
            val modifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c, AppColors.surface, v2.m.a
            )
            val measurePolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val nodeFactory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, measurePolicy, m3.j_2.f)
            c2.x_2.B(composer, localMap, m3.j_2.e)
            val setCompositeHash = m3.j_2.g
            if (composer.S || composer.K() != compositeHash) {
                unnamed.j_2.z(compositeHash, composer, compositeHash, setCompositeHash)
            }
            c2.x_2.B(composer, materialized, m3.j_2.d)
            val title = e3.c_2.A(R.string.sign_in_entry_screen_title, composer)
            val scrollBehavior = TitleScrollBehavior(scrollState, titleHeight.h())
            // This back action is keyed by navController rather than a view model. It caches a
            // bound reference to popBackStack that is used as the title bar's close action.
            val popChanged = composer.h(navController)
            var onPop = composer.K()
            if (popChanged || onPop === empty) {
                val popBack: () -> Unit = navController::popBackStack
                onPop = popBack
                composer.h0(onPop)
            }
            TitleBars.TopBarScreen(title, false, navController, scrollBehavior, onPop as () -> Unit, null, composer, 48, 32)
            val loginState = uiState.value
            val socialLoginState = socialState.value
            val entryViewModel = viewModelDelegate.value
            val emailChanged = composer.h(entryViewModel)
            var onEmail = composer.K()
            if (emailChanged || onEmail === empty) {
                onEmail = entryViewModel::setEmail
                composer.h0(onEmail)
            }
            // viewModelDelegate.value is read again for each callback, so the email and check
            // callbacks are keyed by the instance current at that moment.
            val checkViewModel = viewModelDelegate.value
            val checkChanged = composer.h(checkViewModel)
            var onCheck = composer.K()
            if (checkChanged || onCheck === empty) {
                onCheck = checkViewModel::checkAccount
                composer.h0(onCheck)
            }
            val socialViewModel = socialViewModelDelegate.value
            val socialChanged = composer.h(socialViewModel)
            var onSocial = composer.K()
            if (socialChanged || onSocial === empty) {
                onSocial = socialViewModel::loginWithSocial
                composer.h0(onSocial)
            }
            LoginScreens.loginEntryContent(
                scrollState, titleHeight, loginState, socialLoginState, onEmail as (String) -> Unit,
                onSocial as (String) -> Unit, onCheck as () -> Unit, composer, 560
            )
            composer.p(true)
            android.support.v4.media.session.a_2.d(0L, composer, 0)
            val dialogModel = dialogState.value
            if (dialogModel == null) {
                composer.W(-2037129330)
            } else {
                composer.W(-2037129329)
                // The dismiss action is keyed by the fragment and built as FragmentAction(4,
                // fragment), so closing the error dialog goes through the fragment rather than the
                // social view model that supplied it.
                val dismissChanged = composer.h(fragment)
                var onDismiss = composer.K()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = FragmentAction(4, fragment)
                    composer.h0(onDismiss)
                }
                Dialogs.show(dialogModel, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
    }

    /**
     * Emits the collapsing title with the login header content, sized by the title-height holder
     * passed in as target.
     */
    private fun renderSocialButtons(titleHeight: c2.g1_2, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            AppBars.collapsingTitle(titleHeight, LoginScreens.header, composer, 48)
        } else {
            composer.Q()
        }
    }

    /**
     * Routes one dispatched object by type. The three checks are separate ifs, so an object that
     * matches more than one type is handled by each matching branch, in this order.
     */
    private fun renderConfigSink(dispatcher: hc.a_2, indexArg: Any?, instance: Any?) {
        if (instance is c2.j_2) {
            // The set in dispatcher.h is created on first need and stored back, so later c2.j_2
            // instances reuse the same set.
            var releasing = dispatcher.h as androidx.collection.MutableScatterSet<c2.j_2>?
            if (releasing == null) {
                releasing = androidx.collection.MutableScatterSet()
                dispatcher.h = releasing
            }
            // A c2.j_2 instance is added both to that set and to the vector in dispatcher.f, in
            // that order.
            releasing.j(instance)
            (dispatcher.f as androidx.compose.runtime.collection.MutableVector<Any?>).b(instance)
        }
        if (instance is c2.c2_2) {
            dispatcher.d(instance)
        }
        if (instance is c2.u1_2) {
            instance.d()
        }
    }

    /**
     * Handles a changed-object set. While holding the lock on recomposer.b_3, it copies qualifying
     * elements into recomposer.g and obtains a continuation, then resumes that continuation after
     * leaving the lock.
     */
    private fun renderSetFlow(recomposer: c2.a2_2, changedArg: Any?, snapshotArg: Any?) {
        val changed = changedArg as Set<*>
        var continuation: Any? = null
        synchronized(recomposer.b_3) {
            // Nothing is recorded, and no continuation is taken, unless recomposer.t.value
            // compares at or above c2.v1_2.Idle.
            if (recomposer.t.value.compareTo(c2.v1_2.Idle) >= 0) {
                val invalidations = recomposer.g
                if (changed is e2.h_2<*>) {
                    val set = changed.u0
                    val elements = set.b
                    val metadata = set.a
                    // Each long in metadata covers eight slots, one byte per slot. For a metadata
                    // array of size 3, lastIndex is 1 and groups 0 and 1 are walked. A size below
                    // 2 makes lastIndex negative, so the walk is skipped.
                    val lastIndex = metadata.size - 2
                    // Walks the occupied slots of the scatter set in groups of eight
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // A group whose word meets the mask test against the constant is
                            // skipped whole without reading any of its slots. Other groups are
                            // scanned byte by byte.
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // Before the last group, group - lastIndex is negative, its
                                // inverse is non-negative, and ushr 31 gives 0, so 8 slots are
                                // scanned. At group == lastIndex, the inverse of 0 is -1, ushr 31
                                // gives 1, and only 7 slots are scanned.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A slot is read only when its low byte is below 128. For
                                    // example, 0x05 reads the element and 0x80 skips it. The word
                                    // then shifts right by 8 to expose the next slot, and element
                                    // index group*8+slot maps group 2, slot 3 to 19.
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(group shl 3) + slot]
                                        // Elements that are not m2.u_2 are always added to
                                        // recomposer.g. An m2.u_2 element is added only when d(1)
                                        // returns true.
                                        if (element !is m2.u_2 || element.d(1)) {
                                            invalidations.a(element)
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                } else {
                    // For any other Set type, the same filter is applied with plain iteration.
                    for (element in changed) {
                        if (element is m2.u_2 && !element.d(1)) {
                            continue
                        }
                        invalidations.a(element)
                    }
                }
                // recomposer.t() is called only inside the state check, so the continuation stays
                // null when the state is below Idle.
                continuation = recomposer.t()
            }
        }
        // The continuation is resumed with Unit only after the synchronized block ends, so
        // resuming does not run while the lock on recomposer.b_3 is held.
        if (continuation != null) {
            (continuation as kotlinx.coroutines.CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
        }
    }

    /**
     * Sends the whole changed set to the channel at most once, and only if at least one element
     * passes the d(4) filter. Both the scatter-set walk and the plain iteration stop at the first
     * match.
     */
    private fun renderSetCollector(channel: kotlinx.coroutines.channels.SendChannel<Any?>, changedArg: Any?, snapshotArg: Any?) {
        val changed = changedArg as Set<*>
        if (changed is e2.h_2<*>) {
            val set = changed.u0
            val elements = set.b
            val metadata = set.a
            val lastIndex = metadata.size - 2
            // Walks the occupied slots of the scatter set in groups of eight
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                        val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xffL) < 128L) {
                                val element = elements[(group shl 3) + slot]
                                // On the first element that is not m2.u_2, or that is m2.u_2 with
                                // d(4) true, the whole set is sent and the method returns, so the
                                // remaining slots are not scanned.
                                if (element !is m2.u_2 || element.d(4)) {
                                    channel.g(changed)
                                    return
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
            return
        }
        val iterable = changed as Iterable<*>
        // An empty collection returns at once without calling iterator().
        if (iterable is Collection<*> && iterable.isEmpty()) {
            return
        }
        val iterator = iterable.iterator()
        // The loop skips m2.u_2 elements whose d(4) is false and breaks on the first other
        // element, which leads to the send. Exhausting the iterator returns without sending. For
        // example, a set of two m2.u_2 elements that both return false sends nothing.
        while (true) {
            if (iterator.hasNext()) {
                val element = iterator.next()
                if (element is m2.u_2 && !element.d(4)) {
                    continue
                }
                break
            }
            return
        }
        channel.g(changed)
    }

    /**
     * Builds the change-email screen from the fragment's view model: a resume action, a toolbar,
     * the email form, a progress host and an optional dialog.
     */
    private fun renderChangeEmail(fragment: ChangeEmailFragment, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        val empty = c2.k_2.a
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            // ChangeEmailAction is keyed by the fragment. It uses 0 for the resume action and 1
            // for submit.
            val resumeChanged = composer.h(fragment)
            var onResume = composer.K()
            if (resumeChanged || onResume === empty) {
                onResume = ChangeEmailAction(fragment, 0)
                composer.h0(onResume)
            }
            com.bumptech.glide.d_2.j(Lifecycle.Event.ON_RESUME, onResume as () -> Unit, composer, 6)
            val uiState = c2.x_2.n(fragment.viewModel.uiState, composer)
            val dialogState = c2.x_2.n(fragment.viewModel.dialogState, composer)
            val navController = m60.k_2.k(fragment)
            val modifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c, AppColors.background, v2.m.a
            )
            val measurePolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val nodeFactory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, measurePolicy, m3.j_2.f)
            c2.x_2.B(composer, localMap, m3.j_2.e)
            val setCompositeHash = m3.j_2.g
            if (composer.S || composer.K() != compositeHash) {
                unnamed.j_2.z(compositeHash, composer, compositeHash, setCompositeHash)
            }
            c2.x_2.B(composer, materialized, m3.j_2.d)
            // The toolbar takes navController, the surface color, v2.p_2.b and the
            // changeEmailToolbar content. The trailing integers are passed unchanged, as on the
            // other manage screens.
            AppBars.topBar(
                navController, null, null, true, false, true, false, AppColors.surface, 0L, v2.p_2.b, null, null,
                null, null, ManageScreens.changeEmailToolbar, composer, 805530624, 24576, 15686
            )
            val emailState = uiState.value
            val viewModel = fragment.viewModel
            val emailChanged = composer.h(viewModel)
            var onEmail = composer.K()
            if (emailChanged || onEmail === empty) {
                onEmail = viewModel::onEmailTextChanged
                composer.h0(onEmail)
            }
            val submitChanged = composer.h(fragment)
            var onSubmit = composer.K()
            if (submitChanged || onSubmit === empty) {
                onSubmit = ChangeEmailAction(fragment, 1)
                composer.h0(onSubmit)
            }
            // Rendering of the form is handed back to the fragment's own screen method with the
            // current state and the two cached callbacks.
            fragment.screen(emailState, onEmail as (String) -> Unit, onSubmit as () -> Unit, composer, 8)
            composer.p(true)
            android.support.v4.media.session.a_2.d(0L, composer, 0)
            val dialogModel = dialogState.value
            if (dialogModel == null) {
                composer.W(-1760034348)
            } else {
                composer.W(-1760034347)
                val dialogViewModel = fragment.viewModel
                val dismissChanged = composer.h(dialogViewModel)
                var onDismiss = composer.K()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = dialogViewModel::dismissDialog
                    composer.h0(onDismiss)
                }
                Dialogs.show(dialogModel, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
    }

    /**
     * Builds the change-password screen from a view-model delegate whose fields and events flows
     * are cast to StateFlow types before collection.
     */
    private fun renderChangePassword(fragment: ChangePasswordFragment, composerArg: Any?, changedArg: Any?) {
        val viewModelDelegate = fragment.viewModelDelegate
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        val empty = c2.k_2.a
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            // If fields or events is not a StateFlow of the cast type at runtime, the cast throws
            // before any layout is emitted.
            val uiState = c2.x_2.n(viewModelDelegate.value.fields as kotlinx.coroutines.flow.StateFlow<account.security.CheckoutSession>, composer)
            val dialogState = c2.x_2.n(viewModelDelegate.value.events as kotlinx.coroutines.flow.StateFlow<app.color2.DialogData?>, composer)
            val navController = m60.k_2.k(fragment)
            val modifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c, AppColors.background, v2.m.a
            )
            val measurePolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val nodeFactory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, measurePolicy, m3.j_2.f)
            c2.x_2.B(composer, localMap, m3.j_2.e)
            val setCompositeHash = m3.j_2.g
            if (composer.S || composer.K() != compositeHash) {
                unnamed.j_2.z(compositeHash, composer, compositeHash, setCompositeHash)
            }
            c2.x_2.B(composer, materialized, m3.j_2.d)
            AppBars.topBar(
                navController, null, null, true, false, true, false, AppColors.surface, 0L, v2.p_2.b, null, null,
                null, null, ManageScreens.changePasswordToolbar, composer, 805530624, 24576, 15686
            )
            val passwordState = uiState.value
            val inputViewModel = viewModelDelegate.value
            val inputChanged = composer.h(inputViewModel)
            var onInput = composer.K()
            if (inputChanged || onInput === empty) {
                onInput = inputViewModel::onInputChanged
                composer.h0(onInput)
            }
            val submitViewModel = viewModelDelegate.value
            val submitChanged = composer.h(submitViewModel)
            var onSubmit = composer.K()
            if (submitChanged || onSubmit === empty) {
                onSubmit = submitViewModel::submit
                composer.h0(onSubmit)
            }
            ManageScreens.changePasswordContent(
                passwordState, onInput as (CEInputModel) -> Unit, onSubmit as () -> Unit, composer, 8
            )
            composer.p(true)
            android.support.v4.media.session.a_2.d(0L, composer, 0)
            val dialogModel = dialogState.value
            if (dialogModel == null) {
                composer.W(1435965814)
            } else {
                composer.W(1435965815)
                // Dismissal here goes through FragmentAction(12, fragment), keyed by the fragment,
                // while the input and submit callbacks are bound to the view model.
                val dismissChanged = composer.h(fragment)
                var onDismiss = composer.K()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = FragmentAction(12, fragment)
                    composer.h0(onDismiss)
                }
                Dialogs.show(dialogModel, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
    }

    /**
     * Builds the verify-email-change screen with the same toolbar, form, progress and dialog
     * layout as change email, but with input bound to onInputChanged and submit bound to submit on
     * the view model.
     */
    private fun renderVerifyEmailChange(composerArg: Any?, changedArg: Any?) {
        val fragment = target as VerifyEmailChangeFragment
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val uiState = c2.x_2.n(fragment.viewModel.uiState, composer)
            val dialogState = c2.x_2.n(fragment.viewModel.dialogState, composer)
            val navController = m60.k_2.k(fragment)
            val modifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c, AppColors.background, v2.m.a
            )
            val measurePolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val nodeFactory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, measurePolicy, m3.j_2.f)
            c2.x_2.B(composer, localMap, m3.j_2.e)
            val setCompositeHash = m3.j_2.g
            if (composer.S || composer.K() != compositeHash) {
                unnamed.j_2.z(compositeHash, composer, compositeHash, setCompositeHash)
            }
            c2.x_2.B(composer, materialized, m3.j_2.d)
            AppBars.topBar(
                navController, null, null, true, false, true, false, AppColors.surface, 0L, v2.p_2.b, null, null,
                null, null, ManageScreens.verifyEmailChangeToolbar, composer, 805530624, 24576, 15686
            )
            val verifyState = uiState.value
            val inputViewModel = fragment.viewModel
            val inputChanged = composer.h(inputViewModel)
            var onInput = composer.K()
            val empty = c2.k_2.a
            if (inputChanged || onInput === empty) {
                onInput = inputViewModel::onInputChanged
                composer.h0(onInput)
            }
            val submitViewModel = fragment.viewModel
            val submitChanged = composer.h(submitViewModel)
            var onSubmit = composer.K()
            if (submitChanged || onSubmit === empty) {
                onSubmit = submitViewModel::submit
                composer.h0(onSubmit)
            }
            fragment.screen(verifyState, onInput as (String) -> Unit, onSubmit as () -> Unit, composer, 8)
            composer.p(true)
            android.support.v4.media.session.a_2.d(0L, composer, 0)
            val dialogModel = dialogState.value
            if (dialogModel == null) {
                composer.W(-1611507372)
            } else {
                composer.W(-1611507371)
                val dialogViewModel = fragment.viewModel
                val dismissChanged = composer.h(dialogViewModel)
                var onDismiss = composer.K()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = dialogViewModel::dismissDialog
                    composer.h0(onDismiss)
                }
                Dialogs.show(dialogModel, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
    }

    /**
     * Builds the notifications screen: a resume action, a top bar whose collapsed flag follows
     * scroll position, and a scrolling column with a collapsing title and two settings rows.
     */
    private fun renderNotifications(composerArg: Any?, changedArg: Any?) {
        val fragment = target as NotificationsFragment
        val viewModelDelegate = fragment.viewModelDelegate
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val scrollState = h0.f_2.r(composer)
            val cachedTitleHeight = composer.K()
            val empty = c2.k_2.a
            val titleHeight =
                (if (cachedTitleHeight === empty) v2.k0_2.c(1, composer) else cachedTitleHeight) as c2.g1_2
            val navController = m60.k_2.k(fragment)
            val context: Context = composer.j(LocalContext)
            // The UI state here is collected through m6.b.b rather than c2.x_2.n, which the other
            // screens use.
            val uiState = m6.b.b(viewModelDelegate.value.uiState, composer)
            val resumeChanged = composer.h(context) or composer.h(fragment)
            var onResume = composer.K()
            if (resumeChanged || onResume === empty) {
                // BoundAction(16, ...) is rebuilt when either the context or the fragment changes,
                // because both are passed through composer.h with a non-short-circuit or.
                onResume = BoundAction(16, context, fragment)
                composer.h0(onResume)
            }
            com.bumptech.glide.d_2.j(Lifecycle.Event.ON_RESUME, onResume as () -> Unit, composer, 6)
            val fill = androidx.compose.foundation.layout.c_2.c
            val surface = AppColors.surface
            val rectangle = v2.m.a
            val modifier = androidx.compose.foundation.a_2.b(fill, surface, rectangle)
            val arrangement = j1.i_2.c
            val alignment = o2.c_2.G0
            val measurePolicy = j1.v_2.a(arrangement, alignment, composer, 0)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val nodeFactory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = m3.j_2.f
            c2.x_2.B(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = m3.j_2.e
            c2.x_2.B(composer, localMap, setLocalMap)
            val setCompositeHash = m3.j_2.g
            if (composer.S || composer.K() != compositeHash) {
                unnamed.j_2.z(compositeHash, composer, compositeHash, setCompositeHash)
            }
            val setModifier = m3.j_2.d
            c2.x_2.B(composer, materialized, setModifier)
            // Compares the scroll value with the title height. For example, a scroll of 120
            // against a height of 96 gives true, and a scroll of 40 gives false. The result is
            // passed as the bar's collapsed flag.
            val collapsed = scrollState.a.h() >= titleHeight.h()
            AppBars.topBar(
                navController, null, null, true, false, collapsed, false, surface, 0L, v2.p_2.b, null, null, null,
                null, k2.h_2.d(2070476099, ScrollAwareTitle(scrollState, titleHeight, 1), composer), composer,
                805334016, 24576, 15686
            )
            // The inner column reuses the fill and rectangle values but takes the background
            // color, and the modifier is wrapped with scrollState so the content scrolls.
            val contentModifier = h0.f_2.s(
                androidx.compose.foundation.a_2.b(fill, AppColors.background, rectangle), scrollState
            )
            val contentPolicy = j1.v_2.a(arrangement, alignment, composer, 0)
            val contentHash = composer.T.hashCode()
            val contentLocalMap = composer.l()
            val contentMaterialized = o2.a_2.c(composer, contentModifier)
            // The inner layout block opens inside the outer one and reuses the same node factory
            // and setters. It gets its own hash and materialized modifier.
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, contentPolicy, setMeasurePolicy)
            c2.x_2.B(composer, contentLocalMap, setLocalMap)
            if (composer.S || composer.K() != contentHash) {
                unnamed.j_2.z(contentHash, composer, contentHash, setCompositeHash)
            }
            c2.x_2.B(composer, contentMaterialized, setModifier)
            AppBars.collapsingTitle(titleHeight, NotificationsScreens.header, composer, 54)
            val notificationsEnabled = uiState.value.notificationsGranted
            val settingsChanged = composer.h(context)
            var onOpenSettings = composer.K()
            if (settingsChanged || onOpenSettings === empty) {
                val openSettings: () -> Unit = context::openAppSettings
                onOpenSettings = openSettings
                composer.h0(onOpenSettings)
            }
            // The system row receives notificationsGranted and a cached reference to the context's
            // openAppSettings, keyed by context.
            NotificationsScreens.systemNotificationsRow(0, composer, onOpenSettings as () -> Unit, notificationsEnabled)
            val pushEnabled = uiState.value.notificationsGranted
            val marketingEnabled = uiState.value.marketingEnabled
            val viewModel = viewModelDelegate.value
            val toggleChanged = composer.h(viewModel)
            var onToggle = composer.K()
            if (toggleChanged || onToggle === empty) {
                onToggle = viewModel::setMarketingEnabled
                composer.h0(onToggle)
            }
            // The marketing row receives notificationsGranted as its first flag along with
            // marketingEnabled. The toggle is bound to setMarketingEnabled on the current delegate
            // value.
            NotificationsScreens.marketingNotificationsRow(
                pushEnabled, marketingEnabled, onToggle as (Boolean) -> Unit, composer, 0
            )
            // Two composer.p(true) calls follow the two nested composer.a0 blocks, inner one
            // first.
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
    }

    /**
     * Builds the account landing screen from three view models. It checks the login flag, builds
     * cached callbacks for navigation and view-model actions, then emits the landing content and
     * message, progress and snackbar hosts.
     */
    private fun renderAccountLanding(composerArg: Any?, changedArg: Any?) {
        val fragment = target as AccountLandingViewFragment
        val summaryViewModelDelegate = fragment.summaryViewModelDelegate
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val resumeChanged = composer.h(fragment)
            var onResume = composer.K()
            val empty = c2.k_2.a
            if (resumeChanged || onResume === empty) {
                onResume = FragmentAction(21, fragment)
                composer.h0(onResume)
            }
            com.bumptech.glide.d_2.j(Lifecycle.Event.ON_RESUME, onResume as () -> Unit, composer, 6)
            val navController = m60.k_2.k(fragment)
            val backChanged = composer.h(navController)
            var onBack = composer.K()
            if (backChanged || onBack === empty) {
                onBack = NavBackAction(1, navController)
                composer.h0(onBack)
            }
            // The back handler uses NavBackAction(1, navController), keyed by navController, so a
            // new nav controller rebuilds it.
            c.a_2.a(0, 1, composer, onBack as () -> Unit, false)
            // authState and screenAuthState collect the same uiState flow, and both values are
            // passed on to the landing screen.
            val tabState = c2.x_2.n(fragment.accountTabViewModelDelegate.value.uiState, composer)
            val authState = c2.x_2.n(fragment.viewModel.uiState, composer)
            val screenAuthState = c2.x_2.n(fragment.viewModel.uiState, composer)
            val items = c2.x_2.n(summaryViewModelDelegate.value.sheetItems, composer)
            val summary = c2.x_2.n(summaryViewModelDelegate.value.headerState, composer)
            // composer.U gets a key together with isLoggedIn, and composer.p(false) follows the
            // conditional call.
            composer.U(-472189985, authState.value.isLoggedIn)
            // navController.g() is called whenever isLoggedIn is false, on every pass through this
            // branch while the flag stays false.
            if (!authState.value.isLoggedIn) {
                navController.g()
            }
            composer.p(false)
            val summaryValue = summary.value
            val tabValue = tabState.value
            val screenAuthValue = screenAuthState.value
            val authValue = authState.value
            val itemsValue = items.value
            val navigateChanged = composer.h(navController)
            var onNavigate = composer.K()
            if (navigateChanged || onNavigate === empty) {
                // The navigation callback is a bound reference to navController.navigate that
                // takes NavDirections, cached against navController.
                val navigate: (NavDirections) -> Unit = navController::navigate
                onNavigate = navigate
                composer.h0(onNavigate)
            }
            val resumeViewModel = fragment.viewModel
            val viewModelResumeChanged = composer.h(resumeViewModel)
            var onViewModelResume = composer.K()
            if (viewModelResumeChanged || onViewModelResume === empty) {
                onViewModelResume = resumeViewModel::updateAuthFlag
                composer.h0(onViewModelResume)
            }
            val qrViewModel = fragment.viewModel
            val qrChanged = composer.h(qrViewModel)
            var onDisplayQrCode = composer.K()
            if (qrChanged || onDisplayQrCode === empty) {
                onDisplayQrCode = qrViewModel::setQrCodeVisible
                composer.h0(onDisplayQrCode)
            }
            val progressViewModel = fragment.viewModel
            val progressChanged = composer.h(progressViewModel)
            var onShowProgress = composer.K()
            if (progressChanged || onShowProgress === empty) {
                onShowProgress = progressViewModel::showProgressIndicator
                composer.h0(onShowProgress)
            }
            val logoutViewModel = fragment.viewModel
            val logoutChanged = composer.h(logoutViewModel)
            var onLogout = composer.K()
            if (logoutChanged || onLogout === empty) {
                onLogout = logoutViewModel::signOut
                composer.h0(onLogout)
            }
            val logViewModel = fragment.viewModel
            val logChanged = composer.h(logViewModel)
            var onLogScreenName = composer.K()
            if (logChanged || onLogScreenName === empty) {
                onLogScreenName = logViewModel::logScreenName
                composer.h0(onLogScreenName)
            }
            AccountTabScreens.landingScreen(
                summaryValue, tabValue, screenAuthValue, authValue, itemsValue,
                onNavigate as (NavDirections) -> Unit, onViewModelResume as () -> Unit,
                onDisplayQrCode as (Boolean) -> Unit, onShowProgress as () -> Unit, onLogout as () -> Unit,
                onLogScreenName as (String) -> Unit, composer, 8
            )
            // These hosts are emitted after the landing content. Unlike the other screens, this
            // method opens no layout block and calls no composer.p(true).
            MessageHost.show(null, composer, 0)
            android.support.v4.media.session.a_2.d(0L, composer, 0)
            SnackbarHosts.errorHost(null, 0.0f, composer, 0, 3)
            SnackbarHosts.successHost(null, 0.0f, composer, 0, 3)
        } else {
            composer.Q()
        }
    }

    /**
     * Builds the edit-profile screen. It shows a title from state, a required-fields label, a text
     * or select field chosen by input type, and a save button. A dialog follows when one is
     * pending.
     */
    private fun renderEditProfileDetails(composerArg: Any?, changedArg: Any?) {
        val fragment = target as EditProfileDetailsFragment
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            // The keyboard controller and focus manager are read from n3.d1_2 locals. The
            // controller is passed to the save action, and the focus manager is passed to the
            // input fields.
            val keyboardController = composer.j(n3.d1_2.p)
            val uiState = c2.x_2.n(fragment.viewModel.uiState, composer)
            val dialogState = c2.x_2.n(fragment.viewModel.dialogState, composer)
            val scrollState = h0.f_2.r(composer)
            val navController = m60.k_2.k(fragment)
            val fill = androidx.compose.foundation.layout.c_2.c
            val background = AppColors.background
            val rectangle = v2.m.a
            val modifier = androidx.compose.foundation.a_2.b(fill, background, rectangle)
            val arrangement = j1.i_2.c
            val alignment = o2.c_2.G0
            val measurePolicy = j1.v_2.a(arrangement, alignment, composer, 0)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val nodeFactory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = m3.j_2.f
            c2.x_2.B(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = m3.j_2.e
            c2.x_2.B(composer, localMap, setLocalMap)
            val setCompositeHash = m3.j_2.g
            if (composer.S || composer.K() != compositeHash) {
                unnamed.j_2.z(compositeHash, composer, compositeHash, setCompositeHash)
            }
            val setModifier = m3.j_2.d
            c2.x_2.B(composer, materialized, setModifier)
            val surface = AppColors.surface
            val transparent = v2.p_2.b
            val titleContent = k2.h_2.d(159477516, ProfileTitle(uiState, 0), composer)
            AppBars.topBar(
                navController, null, null, true, false, true, false, 0L, surface, transparent, null, null, null,
                null, titleContent, composer, 805530624, 24576, 15558
            )
            // The content column scrolls with scrollState and is padded through layout.a_2.n with
            // 16f as the first value.
            val contentModifier = androidx.compose.foundation.layout.a_2.n(
                j1.c_2.j(h0.f_2.s(androidx.compose.foundation.a_2.b(fill, background, rectangle), scrollState)),
                16f, 0.0f, 2
            )
            val contentPolicy = j1.v_2.a(arrangement, alignment, composer, 0)
            val contentHash = composer.T.hashCode()
            val contentLocalMap = composer.l()
            val contentMaterialized = o2.a_2.c(composer, contentModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, contentPolicy, setMeasurePolicy)
            c2.x_2.B(composer, contentLocalMap, setLocalMap)
            if (composer.S || composer.K() != contentHash) {
                unnamed.j_2.z(contentHash, composer, contentHash, setCompositeHash)
            }
            c2.x_2.B(composer, contentMaterialized, setModifier)
            val focusManager = composer.j(n3.d1_2.i)
            val spacing = 24f
            val baseModifier = o2.o_2.b
            // The label gets spacing 24f through layout.a_2.n. Its text style is built from the
            // caption style and the subtle text color, with sizes from a50.a_2.m(14) and
            // a50.a_2.m(18).
            val labelModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, spacing, 1)
            val requiredLabel = e3.c_2.A(R.string.required, composer)
            val labelStyle = AppTypography.styles.caption
            val labelSize = a50.a_2.m(14)
            val labelLineHeight = a50.a_2.m(18)
            z1.k6_2.b(
                requiredLabel, labelModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                x3.q0_2.a(
                    labelStyle, AppColors.subtleText, labelSize, null, null, null, 0L, 0, labelLineHeight, null, 0,
                    16646140
                ), composer, 48, 0, 65532
            )
            val input = uiState.value.input
            val empty = c2.k_2.a
            // A ProfileTextInput gets a text field and a ProfileSelectInput gets a select field,
            // and both take the same onTextChanged callback. Any other value, null included, takes
            // the third key and emits nothing.
            if (input is ProfileTextInput) {
                composer.W(-748167950)
                val viewModel = fragment.viewModel
                val textChanged = composer.h(viewModel)
                var onTextChanged = composer.K()
                if (textChanged || onTextChanged === empty) {
                    onTextChanged = viewModel::onTextChanged
                    composer.h0(onTextChanged)
                }
                ProfileScreens.textInputField(
                    input, focusManager, onTextChanged as (BaseInputModel) -> Unit, composer, 8
                )
                composer.p(false)
            } else if (input is ProfileSelectInput) {
                composer.W(-748045004)
                val viewModel = fragment.viewModel
                val textChanged = composer.h(viewModel)
                var onTextChanged = composer.K()
                if (textChanged || onTextChanged === empty) {
                    onTextChanged = viewModel::onTextChanged
                    composer.h0(onTextChanged)
                }
                ProfileScreens.selectInputField(
                    input, focusManager, onTextChanged as (BaseInputModel) -> Unit, composer, 8
                )
                composer.p(false)
            } else {
                composer.W(-747948656)
                composer.p(false)
            }
            // This check is separate from the type check above, so a non-null input of another
            // type still gets the spacers and the save button.
            if (uiState.value.input == null) {
                composer.W(-747868367)
                composer.p(false)
            } else {
                composer.W(-747868366)
                j1.c_2.d(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, spacing))
                val saveEnabled = uiState.value.saveEnabled
                // The save action is keyed by the fragment through composer.h and by the keyboard
                // controller through composer.f. BoundAction(20, fragment, keyboardController) is
                // rebuilt when either one changes.
                val saveChanged = composer.h(fragment) or composer.f(keyboardController)
                var onSave = composer.K()
                if (saveChanged || onSave === empty) {
                    onSave = BoundAction(20, fragment, keyboardController)
                    composer.h0(onSave)
                }
                ProfileScreens.saveButton(0, composer, onSave as () -> Unit, saveEnabled)
                j1.c_2.d(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, spacing))
                composer.p(false)
            }
            // The two composer.p(true) calls follow the inner scrolling block and then the outer
            // block, matching the two composer.a0 calls above.
            composer.p(true)
            composer.p(true)
            android.support.v4.media.session.a_2.d(0L, composer, 0)
            val dialogModel = dialogState.value
            if (dialogModel == null) {
                composer.W(-1935135985)
            } else {
                composer.W(-1935135984)
                val dismissChanged = composer.h(fragment)
                var onDismiss = composer.K()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = FragmentAction(25, fragment)
                    composer.h0(onDismiss)
                }
                Dialogs.show(dialogModel, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
    }

    /**
     * This and the other debug delegates forward target, cast to its model type, and the composer,
     * with c2.x_2.E(1) as the flag value.
     */
    private fun renderFxFeatureCard(composerArg: Any?, changedArg: Any?) {
        val card = target as FeatureCard
        DebugScreens.featureCard(card, composerArg as c2.q_2, c2.x_2.E(1))
    }

    private fun renderFxFeatureList(composerArg: Any?, changedArg: Any?) {
        val list = target as FeatureList
        DebugScreens.featureList(list, composerArg as c2.q_2, c2.x_2.E(1))
    }

    private fun renderFxFeatureBadge(composerArg: Any?, changedArg: Any?) {
        val badge = target as FeatureBadge
        DebugRows.featureBadge(badge, composerArg as c2.q_2, c2.x_2.E(1))
    }

    private fun renderFxFeatureTile(composerArg: Any?, changedArg: Any?) {
        val tile = target as FeatureTile
        DebugRows.featureTile(tile, composerArg as c2.q_2, c2.x_2.E(1))
    }

    private fun renderFxFeatureChip(composerArg: Any?, changedArg: Any?) {
        val chip = target as FeatureChip
        DebugRows.featureChip(chip, composerArg as c2.q_2, c2.x_2.E(1))
    }

    private fun renderFxFeatureGroup(composerArg: Any?, changedArg: Any?) {
        // The target for the feature group is taken as a raw ArrayList, so its element type is not
        // checked here.
        val group = target as ArrayList<*>
        DebugScreens.featureGroup(group, composerArg as c2.q_2, c2.x_2.E(1))
    }

    /**
     * Emits three debug buttons. Each is bound to CardDebugAction on the same debug state with ids
     * 1, 2 and 3, and each is cached against that state.
     */
    private fun renderTrendCards(composerArg: Any?, changedArg: Any?) {
        val debugState = target as CardDebugState
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val twoColorChanged = composer.h(debugState)
            var onTwoColor = composer.K()
            val empty = c2.k_2.a
            if (twoColorChanged || onTwoColor === empty) {
                onTwoColor = CardDebugAction(debugState, 1)
                composer.h0(onTwoColor)
            }
            DebugScreens.actionButton(
                "Show Two Color Trend Cards", 0L, null, null, onTwoColor as () -> Unit, composer, 6, 14
            )
            val breakChanged = composer.h(debugState)
            var onBreak = composer.K()
            if (breakChanged || onBreak === empty) {
                onBreak = CardDebugAction(debugState, 2)
                composer.h0(onBreak)
            }
            DebugScreens.actionButton("Break COTM Card", 0L, null, null, onBreak as () -> Unit, composer, 6, 14)
            val resetChanged = composer.h(debugState)
            var onReset = composer.K()
            if (resetChanged || onReset === empty) {
                onReset = CardDebugAction(debugState, 3)
                composer.h0(onReset)
            }
            DebugScreens.actionButton(
                "Reset AEM Card Overrides", 0L, null, null, onReset as () -> Unit, composer, 6, 14
            )
        } else {
            composer.Q()
        }
    }

    /**
     * Renders a preview for the Locale held as target.
     */
    private fun renderLocalePreview(composerArg: Any?, changedArg: Any?) {
        val locale = target as Locale
        DebugScreens.localePreview(locale, composerArg as c2.q_2, c2.x_2.E(1))
    }

    private fun renderFxFeatureSection(composerArg: Any?, changedArg: Any?) {
        val section = target as FeatureSection
        DebugScreens.featureSection(section, composerArg as c2.q_2, c2.x_2.E(1))
    }

    private fun renderFxFeatureBanner(composerArg: Any?, changedArg: Any?) {
        val banner = target as FeatureBanner
        DebugScreens.featureBanner(banner, composerArg as c2.q_2, c2.x_2.E(1))
    }

    private fun renderFxFeatureHeader(composerArg: Any?, changedArg: Any?) {
        val header = target as FeatureHeader
        DebugScreens.featureHeader(header, composerArg as c2.q_2, c2.x_2.E(1))
    }

    /**
     * Builds the create-account screen: reads the email argument into the password-input state,
     * then emits the title bar, registration form, progress host and an optional error dialog.
     */
    private fun renderCreateAccount(composerArg: Any?, changedArg: Any?) {
        val fragment = target as CreateAccountFragment
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val argsClass = CreateAccountFragmentArgs::class
            val arguments: Bundle = fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            // Resolves the generated fromBundle factory once per arguments class
            val methodMap = u6.i_2.b
            var method = methodMap.get(argsClass) as Method?
            if (method == null) {
                method = argsClass.java.getMethod("fromBundle", *u6.i_2.a)
                methodMap.put(argsClass, method)
            }
            val args = method.invoke(null, arguments) as CreateAccountFragmentArgs
            val viewModelStore: ViewModelStore = fragment.viewModelStore
            val creationExtras: CreationExtras = fragment.defaultViewModelCreationExtras
            val koinScope = hz.h_2.z(fragment)
            val viewModel = ke.m.t(
                CreateAccountViewModel::class, viewModelStore, null, creationExtras, koinScope
            ) as CreateAccountViewModel
            val email = args.email
            val stateFlow = viewModel.passwordInputs
            // Applies the navigation argument to the current state
            while (true) {
                // This is the same retry loop as on verify-email, but it replaces only the email
                // field. It runs before the flow is collected, so the first collected value
                // already carries the argument.
                val current = stateFlow.value
                if (stateFlow.k(current, current.copy(email = email))) break
            }
            val uiState = c2.x_2.n(stateFlow, composer)
            val dialogState = c2.x_2.n(viewModel.passwordError, composer)
            val scrollState = h0.f_2.r(composer)
            val cachedTitleHeight = composer.K()
            val empty = c2.k_2.a
            val titleHeight =
                (if (cachedTitleHeight === empty) v2.k0_2.c(1, composer) else cachedTitleHeight) as c2.g1_2
            val navController = m60.k_2.k(fragment)
            val modifier = j1.c_2.m(
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, AppColors.surface, v2.m.a)
            )
            val measurePolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val nodeFactory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, measurePolicy, m3.j_2.f)
            c2.x_2.B(composer, localMap, m3.j_2.e)
            val setCompositeHash = m3.j_2.g
            if (composer.S || composer.K() != compositeHash) {
                unnamed.j_2.z(compositeHash, composer, compositeHash, setCompositeHash)
            }
            c2.x_2.B(composer, materialized, m3.j_2.d)
            val title = e3.c_2.A(R.string.register_user_screen_title, composer)
            val scrollBehavior = TitleScrollBehavior(scrollState, titleHeight.h())
            val closeChanged = composer.h(viewModel)
            var onClose = composer.K()
            if (closeChanged || onClose === empty) {
                onClose = viewModel::exitScreen
                composer.h0(onClose)
            }
            TitleBars.TopBarScreen(title, true, navController, scrollBehavior, onClose as () -> Unit, null, composer, 48, 32)
            val formState = uiState.value
            val createChanged = composer.h(viewModel)
            var onCreate = composer.K()
            if (createChanged || onCreate === empty) {
                onCreate = viewModel::createAccount
                composer.h0(onCreate)
            }
            val inputChanged = composer.h(viewModel)
            var onInput = composer.K()
            if (inputChanged || onInput === empty) {
                onInput = viewModel::onInputChanged
                composer.h0(onInput)
            }
            // The form gets create and input callbacks and an extra content slot built from
            // StateBoundContent over uiState, under k2.h_2.d.
            RegisterScreens.registerForm(
                scrollState, titleHeight, formState, onCreate as () -> Unit, onInput as (CEInputModel) -> Unit,
                k2.h_2.d(-1717220306, StateBoundContent(uiState, 6, 0.toByte()), composer), composer, 1577350, 0
            )
            composer.p(true)
            android.support.v4.media.session.a_2.d(0L, composer, 0)
            val dialogModel = dialogState.value
            if (dialogModel == null) {
                composer.W(1723865314)
            } else {
                composer.W(1723865315)
                val dismissChanged = composer.h(viewModel)
                var onDismiss = composer.K()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = CreateAccountAction(viewModel, 0)
                    composer.h0(onDismiss)
                }
                Dialogs.show(dialogModel, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
    }

    /**
     * Builds the social-registration screen: writes the socialProvider and regToken arguments into
     * the state, registers a back action, then emits a bar with a trailing action, the form, a
     * progress host and an optional dialog.
     */
    private fun renderRegisterSocialAccount(composerArg: Any?, changedArg: Any?) {
        val fragment = target as RegisterSocialAccountFragment
        val composer = composerArg as c2.q_2
        val changed = changedArg as Int
        if (composer.N(changed and 1, (changed and 3) != 2)) {
            val argsClass = RegisterSocialAccountFragmentArgs::class
            val arguments: Bundle = fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            // Resolves the generated fromBundle factory once per arguments class
            val methodMap = u6.i_2.b
            var method = methodMap.get(argsClass) as Method?
            if (method == null) {
                method = argsClass.java.getMethod("fromBundle", *u6.i_2.a)
                methodMap.put(argsClass, method)
            }
            val args = method.invoke(null, arguments) as RegisterSocialAccountFragmentArgs
            val viewModelStore: ViewModelStore = fragment.viewModelStore
            val creationExtras: CreationExtras = fragment.defaultViewModelCreationExtras
            val koinScope = hz.h_2.z(fragment)
            val viewModel = ke.m.t(
                RegisterSocialAccountViewModel::class, viewModelStore, null, creationExtras, koinScope
            ) as RegisterSocialAccountViewModel
            val email = args.socialProvider
            val stateFlow = viewModel.passwordFields
            // Applies the navigation arguments to the current state
            while (true) {
                // The two loops run in order. The first commits socialProvider, and the second
                // rereads the value so the regToken copy keeps the provider just written.
                val current = stateFlow.value
                if (stateFlow.k(current, current.copy(socialProvider = email))) break
            }
            val socialToken = args.regToken
            while (true) {
                val current = stateFlow.value
                if (stateFlow.k(current, current.copy(regToken = socialToken))) break
            }
            val uiState = c2.x_2.n(stateFlow, composer)
            val dialogState = c2.x_2.n(viewModel.passwordErrors, composer)
            val scrollState = h0.f_2.r(composer)
            val cachedTitleHeight = composer.K()
            val empty = c2.k_2.a
            val titleHeight =
                (if (cachedTitleHeight === empty) v2.k0_2.c(1, composer) else cachedTitleHeight) as c2.g1_2
            val navController = m60.k_2.k(fragment)
            val backChanged = composer.h(viewModel)
            var onBack = composer.K()
            if (backChanged || onBack === empty) {
                // RegisterSocialAction ids on this view model are 3 for back, 4 for the title
                // bar's trailing action and 0 for dialog dismissal.
                onBack = RegisterSocialAction(viewModel, 3)
                composer.h0(onBack)
            }
            c.a_2.a(0, 1, composer, onBack as () -> Unit, false)
            val modifier = j1.c_2.m(
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, AppColors.surface, v2.m.a)
            )
            val measurePolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0)
            val compositeHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o2.a_2.c(composer, modifier)
            val nodeFactory = m3.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            c2.x_2.B(composer, measurePolicy, m3.j_2.f)
            c2.x_2.B(composer, localMap, m3.j_2.e)
            val setCompositeHash = m3.j_2.g
            if (composer.S || composer.K() != compositeHash) {
                unnamed.j_2.z(compositeHash, composer, compositeHash, setCompositeHash)
            }
            c2.x_2.B(composer, materialized, m3.j_2.d)
            val title = e3.c_2.A(R.string.register_user_screen_title, composer)
            val scrollBehavior = TitleScrollBehavior(scrollState, titleHeight.h())
            val closeChanged = composer.h(viewModel)
            var onClose = composer.K()
            if (closeChanged || onClose === empty) {
                onClose = viewModel::onBackPressed
                composer.h0(onClose)
            }
            val onCloseAction = onClose as () -> Unit
            val trailingChanged = composer.h(viewModel)
            var onTrailing = composer.K()
            if (trailingChanged || onTrailing === empty) {
                onTrailing = RegisterSocialAction(viewModel, 4)
                composer.h0(onTrailing)
            }
            TitleBars.TopBarScreen(
                title, true, navController, scrollBehavior, onCloseAction, onTrailing as () -> Unit, composer, 48, 0
            )
            val formState = uiState.value
            val registerChanged = composer.h(viewModel)
            var onRegister = composer.K()
            if (registerChanged || onRegister === empty) {
                onRegister = viewModel::registerAccount
                composer.h0(onRegister)
            }
            // No input callback is passed (null), and the footer is RegisterScreens.socialFooter.
            RegisterScreens.registerForm(
                scrollState, titleHeight, formState, onRegister as () -> Unit, null, RegisterScreens.socialFooter,
                composer, 1573254, 16
            )
            composer.p(true)
            android.support.v4.media.session.a_2.d(0L, composer, 0)
            val dialogModel = dialogState.value
            if (dialogModel == null) {
                composer.W(-595733758)
            } else {
                composer.W(-595733757)
                val dismissChanged = composer.h(viewModel)
                var onDismiss = composer.K()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = RegisterSocialAction(viewModel, 0)
                    composer.h0(onDismiss)
                }
                Dialogs.show(dialogModel, onDismiss as () -> Unit, composer, 0)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
    }

    /**
     * Dispatches on kind: 0 to 28 each select one body, and any other value renders ProgressViews
     * with target cast to ProgressModel. A target whose type does not match its kind throws
     * ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Kind 0 is the only case that casts the composer and unboxes the Int here rather than
            // inside the body.
            0 -> renderCompleteProfile(target as CompleteProfileFragment, p1 as c2.q_2, p2 as Int)
            1 -> renderVerifyEmail(target as VerifyEmailFragment, p1, p2)
            2 -> renderSchemeSwatch(target as SchemeSwatch, p1, p2)
            3 -> renderLocaleRow(target as Function1<*, *>, p1, p2)
            4 -> renderLoginEntry(target as LoginEntryFragment, p1, p2)
            5 -> renderSocialButtons(target as c2.g1_2, p1, p2)
            6 -> renderConfigSink(target as hc.a_2, p1, p2)
            7 -> renderSetFlow(target as c2.a2_2, p1, p2)
            8 -> renderSetCollector(target as kotlinx.coroutines.channels.Channel<Any?>, p1, p2)
            9 -> renderChangeEmail(target as ChangeEmailFragment, p1, p2)
            10 -> renderChangePassword(target as ChangePasswordFragment, p1, p2)
            // Kind 11 calls the delete-account fragment's content directly, with the flag value
            // first and the composer second.
            11 -> (target as DeleteAccountFragment).content(c2.x_2.E(1), p1 as c2.q_2)
            12 -> renderVerifyEmailChange(p1, p2)
            13 -> renderNotifications(p1, p2)
            14 -> renderAccountLanding(p1, p2)
            15 -> renderEditProfileDetails(p1, p2)
            16 -> renderFxFeatureCard(p1, p2)
            17 -> renderFxFeatureList(p1, p2)
            18 -> renderFxFeatureBadge(p1, p2)
            19 -> renderFxFeatureTile(p1, p2)
            20 -> renderFxFeatureChip(p1, p2)
            21 -> renderFxFeatureGroup(p1, p2)
            22 -> renderTrendCards(p1, p2)
            23 -> renderLocalePreview(p1, p2)
            24 -> renderFxFeatureSection(p1, p2)
            25 -> renderFxFeatureBanner(p1, p2)
            26 -> renderFxFeatureHeader(p1, p2)
            27 -> renderCreateAccount(p1, p2)
            28 -> renderRegisterSocialAccount(p1, p2)
            else -> ProgressViews.progressContent(target as ProgressModel, p1 as c2.q_2, c2.x_2.E(1))
        }
    }
}
