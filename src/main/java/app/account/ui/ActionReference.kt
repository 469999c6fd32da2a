/*
 * Runs one of thirty actions, chosen by switchId, against the bound receiver; each branch casts
 * that receiver to the type its action needs. Most branches call one view model method or launch a
 * coroutine object in the receiver's viewModelScope, passing the receiver, null and an integer.
 * Others change a StateFlow through update, which applies the change atomically against the
 * current value. Some log cta_click events through DefaultAnalyticsLogger. Dialog and navigation
 * branches read state first and act only when a condition holds, so a repeated or ineligible call
 * has no effect.
 */
package app.account.ui

import app.account3.AccountStateLambda
import app.account3.AccountViewModel
import app.result.ResultData
import analyticsevents.CtaName
import analyticsevents.DefaultAnalyticsLogger
import analyticsevents.ElementType
import app.analytics.LogDialogParams
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.cart.ui.AuthState
import app.cart.ui.CartViewModelAction
import app.cart.ui.CheckoutViewModel
import app.checkout2.CheckoutStep
import app.checkout2.CheckoutViewModel2
import app.checkout2.ExpandedSectionsState
import com.evdarex.diy.R
import checkout.contact.ContentViewModel
import checkout.contact.LoadState
import dialog.DialogState
import dialog.ShownDialog
import app.findcolor.FindColorViewModel
import jobs.ViewModelJob
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.util3.Idle
import profile.EditInformationViewModel
import profile.LinkProfileViewModel
import profile.ProfileViewModel
import profile.SubmitCoroutine
import prompt.PromptReason
import prompt.VisiblePrompt
import app.colorupdate.ColorDataViewModel
import app.colorupdate.ResetUsersCoroutine
import app.colorupdate.SampleOrderCoroutine
import app.colorupdate.StartupCoroutine
import sync.SyncViewModel
import app.account.NewAccountPasswordViewModel
import app.account.RegisterSocialAccountSuspendLambda
import app.account.RegisterViewModel
import login.PasswordViewModel as SessionViewModel
import app.account2.ShippingDetailsStore
import app.email.EmailAppOpener as SupportActions
import tasks.ViewModelTask
import ui.PrimaryAction
import ui.SecondaryAction

/**
 * Bound function reference; [switchId] selects which action runs on the bound receiver.
 */
class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val switchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    kotlin.jvm.functions.Function0<Any?> {
    /**
     * Each branch casts receiver itself, so a switchId paired with a receiver of another type
     * fails with ClassCastException; every switchId above 28, not just 29, falls to the else
     * branch.
     */
    override operator fun invoke() {
        when (switchId) {
            0 ->
                {
                    val receiver = this.receiver as AccountViewModel
                    receiver.loadingIndicator.post(Idle)
                }
            1 ->
                {
                    val receiver = this.receiver as AccountViewModel
                    receiver.viewModelScope.launch(block = AccountStateLambda(receiver, null, 1))
                }
            2 ->
                {
                    // stop the database scope, then close its connections
                    val receiver = this.receiver as e7.t_2
                    // The lateinit fields are checked one at a time, so an unset connectionManager
                    // throws only after the scope is already cancelled and g() has already run.
                    val coroutineScope = receiver.a
                        ?: throw UninitializedPropertyAccessException("lateinit property coroutineScope has not been initialized")
                    // The scope is cancelled before any connection is closed; cancel only signals
                    // its coroutines and does not wait for them to finish.
                    coroutineScope.cancel(null)
                    receiver.g()
                    val connectionManager = receiver.e
                        ?: throw UninitializedPropertyAccessException("lateinit property connectionManager has not been initialized")

                    (connectionManager.g as g7.b).close()

                    (connectionManager.h as o7.c_2?)?.close()
                }
            3 ->
                {
                    val receiver = this.receiver as ProfileViewModel
                    receiver.reloadProfile()
                }
            // Same action as switchId 3.
            4 ->
                {
                    val receiver = this.receiver as ProfileViewModel
                    receiver.reloadProfile()
                }
            5 ->
                {
                    val receiver = this.receiver as LinkProfileViewModel
                    receiver.closeScreen()
                }
            6 ->
                {
                    val receiver = this.receiver as LinkProfileViewModel
                    receiver.viewModelScope.launch(block = SubmitCoroutine(receiver, null, 0))
                }
            7 ->
                {
                    val receiver = this.receiver as SessionViewModel
                    receiver.viewModelScope.launch(block = ViewModelTask(receiver, null, 10))
                }
            8 ->
                {
                    val receiver = this.receiver as Context
                    // This is the only branch whose receiver is a Context rather than a view model
                    // or action object.
                    SupportActions.openEmailApp(receiver)
                }
            9 ->
                {
                    val receiver = this.receiver as EditInformationViewModel

                    val value = receiver.helpDialog

                    // Checking the current state first means a call while the dialog is already
                    // shown neither shows it again nor logs a second cta_click.
                    if (value.state.value !is ShownDialog) {
                        value.state.update { ShownDialog(DialogState.DEFAULT) }

                        val event = LogDialogParams(ElementType.BUTTON, CtaName.EditInformation)
                        (receiver.analytics as DefaultAnalyticsLogger).tracker.logEvent("cta_click", event.toParams())
                    }
                }
            10 ->
                {
                    val receiver = this.receiver as SyncViewModel

                    val value = receiver.syncState

                    // The sync task launches only when syncState is ready and the loading status
                    // is anything but Idle; if either condition fails the call does nothing.
                    if (value.value.isReady) {
                        val copy = receiver.loadingMonitor

                        if (copy.status.value != Idle) {
                            receiver.viewModelScope.launch(block = ViewModelTask(receiver, null, 29))
                        }
                    }
                }
            11 ->
                {
                    val receiver = this.receiver as ColorDataViewModel
                    // launch returns at once, so the snackbar flag and message are set right after
                    // the reset starts, not after it finishes.
                    receiver.viewModelScope.launch(block = ResetUsersCoroutine(receiver, null, 0))
                    val value = receiver.uiState

                    value.update {
                        it.copy(shouldShowSnackBar = true, snackBarMessage = R.string.reset_onboarding_button_snackbar_message)
                    }
                }
            12 ->
                {
                    val receiver = this.receiver as ColorDataViewModel
                    receiver.viewModelScope.launch(block = ResetUsersCoroutine(receiver, null, 1))
                }
            13 ->
                {
                    val receiver = this.receiver as ColorDataViewModel
                    receiver.viewModelScope.launch(block = SampleOrderCoroutine(receiver, null, 0))
                }
            14 ->
                {
                    val receiver = this.receiver as ColorDataViewModel
                    // Same pattern as switchId 11, with a different reset argument and snackbar
                    // message.
                    receiver.viewModelScope.launch(block = ResetUsersCoroutine(receiver, null, 2))
                    val value = receiver.uiState

                    value.update {
                        it.copy(shouldShowSnackBar = true, snackBarMessage = R.string.reset_user_tips_button_snackbar_message)
                    }
                }
            15 ->
                {
                    val receiver = this.receiver as NewAccountPasswordViewModel
                    receiver.exitScreen()
                }
            16 ->
                {
                    val receiver = this.receiver as NewAccountPasswordViewModel

                    // Invalid password inputs make this call a no-op; no error state is set here.
                    if (receiver.passwordInputs.value.isValid()) {
                        receiver.viewModelScope.launch(block = ViewModelJob(receiver, null, 16))
                    }
                }
            17 ->
                {
                    val receiver = this.receiver as RegisterViewModel
                    receiver.onBackPressed()
                }
            18 ->
                {
                    val receiver = this.receiver as RegisterViewModel
                    receiver.viewModelScope.launch(block = RegisterSocialAccountSuspendLambda(receiver, null, 3))
                }
            19 ->
                {
                    val receiver = this.receiver as CheckoutViewModel
                    receiver.viewModelScope.launch(block = CartViewModelAction(receiver, null, 0))
                }
            20 ->
                {
                    val receiver = this.receiver as CheckoutViewModel

                    // With the auth feature flag off this action does nothing.
                    if (receiver.checkoutState.value.isAuthFeatureEnabled) {
                        receiver.viewModelScope.launch(block = CartViewModelAction(receiver, null, 1))
                    }
                }
            21 ->
                {
                    val receiver = this.receiver as CheckoutViewModel

                    receiver.checkoutState.update { AuthState.copy(it, false, false, false, false, false, 30) }
                }
            22 ->
                {
                    val receiver = this.receiver as CheckoutViewModel
                    receiver.viewModelScope.launch(block = CartViewModelAction(receiver, null, 2))
                }
            23 ->
                {
                    val receiver = this.receiver as CheckoutViewModel
                    receiver.viewModelScope.launch(block = ViewModelJob(receiver, null, 29))

                    // The event is built from cartState as read right after the job is launched,
                    // not from any result that job produces.
                    val cartDetails = receiver.cartState.value

                    // Names and ids are mapped from the same samples list in the same order, so
                    // position i in both lists refers to the same sample.
                    val names = cartDetails.samples.map { it.name }

                    val ids = cartDetails.samples.map { it.swIdentifier }

                    val tracker = receiver.messageQueue
                    val event = ResultData("add_to_cart")
                    // List.toString gives bracketed, comma-separated text: samples with ids 12 and
                    // 34 send "[12, 34]", and an empty cart sends "[]".
                    event.put("color_id", ids.toString())
                    event.put("color_name", names.toString())
                    tracker.listener.onResult(event)
                }
            24 ->
                {
                    val receiver = this.receiver as FindColorViewModel

                    // With the color tool available the user is sent to its intro and the click is
                    // logged; otherwise only a sign-in prompt with reason COLOR_TOOL is shown and
                    // nothing is logged.
                    if (receiver.colorTool.isAvailable()) {
                        val directions = ActionOnlyNavDirections(R.id.toCRTIntro)
                        // onNavigate may be null, in which case no navigation happens but the
                        // cta_click event below is still logged.
                        receiver.navigator.onNavigate?.invoke(directions)
                        val event = LogDialogParams(ElementType.BUTTON, CtaName.ColorRecommendationTool)
                        (receiver.ctaAnalytics as DefaultAnalyticsLogger).tracker.logEvent("cta_click", event.toParams())
                    } else {
                        receiver.signInPrompt.promptState.update { VisiblePrompt(PromptReason.COLOR_TOOL) }
                    }
                }
            25 ->
                {
                    val receiver = this.receiver as FindColorViewModel

                    val value = receiver.personalizedHelpDialog

                    // Same guard as switchId 9: only a call made while no dialog is shown opens it
                    // and logs the click.
                    if (value.state.value !is ShownDialog) {
                        value.state.update { ShownDialog(DialogState.DEFAULT) }
                        val event = LogDialogParams(ElementType.BUTTON, CtaName.GetPersonalizedHelp)
                        (receiver.ctaAnalytics as DefaultAnalyticsLogger).tracker.logEvent("cta_click", event.toParams())
                    }
                }
            26 ->
                {
                    val receiver = this.receiver as PrimaryAction
                    receiver.run()
                }
            27 ->
                {
                    val receiver = this.receiver as SecondaryAction
                    receiver.execute()
                }
            28 ->
                {
                    val receiver = this.receiver as ContentViewModel
                    val state = receiver.uiState
                    val contactInput = state.value.inputData
                    // The store's saved contact is read once here and compared below with the text
                    // currently in the form.
                    val rawContactDetails = (receiver.useCase as ShippingDetailsStore).details.value.contact

                    // not submitted yet: mark the contact section incomplete
                    if (!contactInput.isValid) {
                        state.update { it.copy(screenState = LoadState.INCOMPLETE) }
                    } else {
                        val formContactDetails = contactInput

                        // only set state complete if current form contact details matches details from store
                        // else hand the changed details to a coroutine
                        if (rawContactDetails.firstName == formContactDetails.firstNameInputModel.text && rawContactDetails.lastName == formContactDetails.lastNameInputModel.text && rawContactDetails.email == formContactDetails.emailInputModel.text) {
                                state.update { it.copy(screenState = LoadState.COMPLETE) }
                        } else {
                            receiver.viewModelScope.launch(block = StartupCoroutine(receiver, null, 17))
                        }
                    }
                }
            else ->
                {
                    val receiver = this.receiver as CheckoutViewModel2
                    // PayPal availability is read from the store once, before the update.
                    val shouldShowPayPal = (receiver.shippingDetails as ShippingDetailsStore).details.value.payment.payPalEnabled
                    val copy = receiver.uiState
                    // shouldUpdateSections is taken before the update, so it reflects whether the
                    // address section was in EDITING when this action ran.
                    val shouldUpdateSections = copy.value.sectionStates.addressState == CheckoutStep.EDITING

                    // The first section always becomes COMPLETE and the third keeps its
                    // paymentState; the second becomes COMPLETE only with PayPal enabled and the
                    // address not in EDITING: PayPal on with address COMPLETE gives COMPLETE,
                    // PayPal on with address EDITING gives EDITING, PayPal off always gives
                    // EDITING.
                    copy.update { value ->
                        value.copy(
                            sectionStates = ExpandedSectionsState(
                                CheckoutStep.COMPLETE,
                                if (shouldShowPayPal && !shouldUpdateSections) CheckoutStep.COMPLETE else CheckoutStep.EDITING,
                                value.sectionStates.paymentState,
                            ),
                        )
                    }
                }
        }
    }
}
