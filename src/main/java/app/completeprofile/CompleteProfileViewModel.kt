/*
 * Drives the complete-profile step. On creation it loads the user's auth status and fills in a
 * blank country from the device locale. It then builds five form inputs for a US or Canadian
 * locale, prefills them from the stored profile and publishes everything in one state flow. The
 * screen sends edits back through updateInput and applyProvider, and submitProfile sends the
 * form's userDetails to registration, reloads the status and passes it to handleNextStep, which
 * stores it before routing. navigateNext chooses a destination from whichever status is stored,
 * and failures appear as a dialog in a separate flow.
 */
package app.completeprofile

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthState
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher
import com.evdarex.diy.service.authentication.domain.ExpiredSessionError
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import com.evdarex.diy.service.authentication.domain.ReadyState
import com.evdarex.diy.service.authentication.domain.UnknownState
import com.evdarex.diy.service.authentication.domain.UserProfileRepository
import app.account3.ExitHandling
import app.completeprofile.CompleteProfileInputData as ProfileFormData
import app.forminput.LocaleInputModels as ResolveLoginContinuation
import app.auth.LoginResultHandler
import app.auth.SignInMode
import app.build.PostalRegion
import app.color2.DialogData
import app.events.EventRegistry
import app.experience.AuthProvider
import app.analytics.ScreenViewParams
import app.forminput.CeInputModel
import app.forminput.LocaleEnabledInputModel
import app.forms.CustomVariant
import app.forms.DefaultVariant
import app.forms.LocaleSettings
import app.forms.OutlinedVariant
import app.forms.TextVariant
import app.nav.deeplink.DeepLinkNavigator
import app.session3.ScopedWorker as AuthService
import com.bumptech.glide.mapAuthError
import app.tracking.ResourceProvider
import app.ui.util3.ApiEnvironment
import app.ui.util3.Idle
import app.ui.util3.Initial
import app.util7.createPagerOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.result.Success
import java.util.Locale
import app.forminput.InputModel
import kotlinx.coroutines.flow.update

/**
 * analytics is not kept as a field; init uses it once to log the screen view.
 */
class CompleteProfileViewModel(
    private val navigator: DeepLinkNavigator,
    private val session: AuthStepDispatcher,
    private val authService: AuthService,
    private val eventChannel: ApiEnvironment,
    private val userRepository: UserProfileRepository,
    private val localeProvider: AuthProvider,
    private val inputFactory: ResolveLoginContinuation,
    analytics: ResourceProvider,
    private val signInHandler: LoginResultHandler
) : ViewModel(), ExitHandling {

    /**
     * Holds blank inputs, labelled with an empty string, and UnknownState until the init coroutine
     * replaces them. shouldShowExitModal starts true and only handleNextStep clears it, which
     * decides how onExitRequested behaves.
     */
    private val stateFlow = MutableStateFlow(
        CompleteProfileState(
            formData = ProfileFormData(
                firstNameInputModel = CeInputModel(labelRes = R.string.empty),
                lastNameInputModel = CeInputModel(labelRes = R.string.empty),
                mobileInputModel = CeInputModel(labelRes = R.string.empty),
                postalCodeInputModel = LocaleEnabledInputModel(
                    inputTag = LocaleSettings()
                ),
                anniversaryInputModel = CeInputModel(labelRes = R.string.empty),
            ),
            userStatus = UnknownState.UNKNOWN,
            shouldShowExitModal = true,
            isPartiallyComplete = false,
            locale = localeProvider.resolveLocale(),
            provider = ""
        )
    )

    /**
     * Null means no dialog is shown; submitProfile puts an error dialog here, and that dialog's
     * positive action sets it back to null.
     */
    private val dialogState = MutableStateFlow<DialogData?>(null)

    /** The screen's state as the compose screen collects it. */
    internal val uiState: StateFlow<CompleteProfileState> get() = stateFlow

    /** Keeps the social provider the step was opened with, which the next step is told. */
    fun applyProvider(provider: String) {
        stateFlow.update { it.copy(provider = provider) }
    }

    /** Puts a field's new input in place of the form's field with the same tag. */
    fun updateInput(input: InputModel) {
        // update may run the lambda again if another writer changed the state meanwhile, so the
        // lambda only builds values and has no side effects.
        stateFlow.update { state ->
            val form = state.formData
            // A field is swapped only when its inputTag equals the incoming one. A tag matching no
            // field leaves the form unchanged, and a tag shared by two fields would replace both.
            // The unchecked cast assumes the incoming input has the same type as the field whose
            // tag it carries.
            fun <T : InputModel> T.replaced(): T = if (inputTag == input.inputTag) {
                @Suppress("UNCHECKED_CAST")
                input as T
            } else {
                this
            }
            state.copy(
                formData = form.copy(
                    firstNameInputModel = form.firstNameInputModel.replaced(),
                    lastNameInputModel = form.lastNameInputModel.replaced(),
                    mobileInputModel = form.mobileInputModel.replaced(),
                    postalCodeInputModel = form.postalCodeInputModel.replaced(),
                    anniversaryInputModel = form.anniversaryInputModel.replaced(),
                ),
            )
        }
    }

    /**
     * The load is bracketed by setting the environment to Idle at the start and Initial at the
     * end.
     */
    init {
        viewModelScope.launch {
            eventChannel.setState(Idle)
            EventRegistry.eventBus.log("FetchingUserDetails")
            EventRegistry.eventBus.trace("CompleteProfileViewModel.loadDetails")

            var userStatus = userRepository.getUserStatus()
            // When the payload has no country, the device locale's country is mapped through
            // PostalRegion.parseCountry and its abbreviation is written into a copy of the
            // payload. Each state is rebuilt as its own subtype so the later is-checks in
            // handleNextStep and navigateNext still match. Any other state keeps its blank
            // country.
            if (userStatus.payload.country.isBlank()) {
                val countryCode = localeProvider.resolveLocale().country
                val postalRegionCode = PostalRegion.parseCountry(countryCode)
                userStatus = when (userStatus) {
                    is InvalidSessionError2 -> InvalidSessionError2(
                        userStatus.payload.copy(
                            country = postalRegionCode.abbreviation
                        )
                    )

                    is ReadyState -> ReadyState(
                        userStatus.payload.copy(
                            country = postalRegionCode.abbreviation
                        )
                    )

                    is ExpiredSessionError -> ExpiredSessionError(
                        userStatus.payload.copy(
                            country = postalRegionCode.abbreviation
                        )
                    )

                    else -> userStatus
                }
            }
            val user = userStatus.payload

            val userRegion = PostalRegion.parseCountry(user.country)
            // Only a parsed region of CA gives Locale.CANADA; every other region uses Locale.US
            // for all five inputs.
            val userLocale = if (userRegion == PostalRegion.CA) {
                Locale.CANADA
            } else {
                Locale.US
            }

            // building input models
            val firstNameInputModel =
                inputFactory.getInputModel(DefaultVariant.instance, userLocale) as CeInputModel
            val lastNameInputModel =
                inputFactory.getInputModel(OutlinedVariant.instance, userLocale) as CeInputModel
            val mobileInputModel =
                inputFactory.getInputModel(TextVariant.instance, userLocale) as CeInputModel
            // Unlike the other fields, the postal code input is requested with LocaleSettings
            // built from the chosen locale. Each cast throws if the factory returns a different
            // input type.
            val postalCodeInputModel =
                inputFactory.getInputModel(LocaleSettings(userLocale), userLocale) as LocaleEnabledInputModel
            val anniversaryInputModel = inputFactory.getInputModel(
                CustomVariant("anniversary"),
                userLocale
            ) as CeInputModel

            if (
                firstNameInputModel.isInputValid() &&
                lastNameInputModel.isInputValid() &&
                mobileInputModel.isInputValid() &&
                postalCodeInputModel.isInputValid()
            ) {
            }
            // Each input gets the stored profile's value; the postal code goes through
            // withCodeText instead of withText.
            val formData = ProfileFormData(
                firstNameInputModel = firstNameInputModel.withText(user.firstName),
                lastNameInputModel = lastNameInputModel.withText(user.lastName),
                mobileInputModel = mobileInputModel.withText(user.phone),
                postalCodeInputModel = postalCodeInputModel.withCodeText(user.zipCode),
                anniversaryInputModel = anniversaryInputModel.withText(user.homeAnniversaryMonth)
            )

            // This compare-and-set loop retries if the state changed between the read and the
            // write, so a provider set by applyProvider in the meantime is kept.
            while (true) {
                val currentState = stateFlow.value
                // Only the four required fields are counted, not the anniversary month. For
                // example, with first name and postal code filled the count is 2, so the form is
                // partial and the subtitle switches; a count of 0 or 4 leaves it false.
                val filledCount = listOf(
                    formData.firstNameInputModel,
                    formData.lastNameInputModel,
                    formData.mobileInputModel,
                    formData.postalCodeInputModel
                ).count { it.text.isNotEmpty() }


                val updatedState = currentState.copy(
                    formData = formData,
                    userStatus = userStatus,
                    isPartiallyComplete = filledCount > 0 && filledCount < 4,
                )
                if (stateFlow.compareAndSet(currentState, updatedState)) break
            }
            eventChannel.setState(Initial)
        }
        // Runs during construction, before the launched load has finished.
        analytics.logScreenView(ScreenViewParams("Login - Complete Profile"))
    }
    /**
     * Exit runs onExitRequested; Stay runs the onBackPressed inherited from ExitHandling.
     */
    val exitDialog = DialogData(
        title = R.string.complete_profile_exit_dialog_title,
        subtitle = R.string.complete_profile_exit_dialog_body,
        posButtonLabel = R.string.login_exit_dialog_exit_button,
        negButtonLabel = R.string.login_exit_dialog_stay_button,
        posAction = ::onExitRequested,
        negAction = ::onBackPressed
    )

    override val exitDialogValue: DialogData
        get() = exitDialog
    override val dialogStateValue: StateFlow<DialogData?>
        get() = dialogState

    /**
     * The status is stored and the exit modal is cleared before routing, because navigateNext
     * reads the status back from the flow. InvalidSessionError2 is also reported to signInHandler
     * as a REGISTRATION with the stored provider. ReadyState only navigates, and any other status
     * is stored without navigating.
     */
    suspend fun handleNextStep(userStatus: AuthState) {
        while (true) {
            val currentState = stateFlow.value
            val updatedState =
                currentState.copy(
                    userStatus = userStatus,
                    shouldShowExitModal = false
                )
            if (stateFlow.compareAndSet(currentState, updatedState)) break
        }
        if (userStatus is InvalidSessionError2) {
            signInHandler.handleLoginResult(userStatus.payload, SignInMode.REGISTRATION, stateFlow.value.provider)
            navigateNext()
        } else if (userStatus is ReadyState) {
            navigateNext()
        }
    }

    /**
     * ReadyState opens the verify-email destination with pager options tied to the login entry
     * graph, and does nothing if the navigator has no host. InvalidSessionError2 pops the back
     * stack to the login entry graph. Every other status, such as UnknownState or
     * ExpiredSessionError, goes home from a coroutine.
     */
    fun navigateNext() {
        val userStatus = stateFlow.value.userStatus
        if (userStatus is ReadyState) {
            val pagerNavOptions = createPagerOptions(R.id.loginEntryNavGraph)
            navigator.host?.navigate(
                R.id.toVerifyEmail,
                Bundle().apply {
                    putString("socialProvider", "")
                },
                pagerNavOptions
            )
            return
        }
        if (userStatus is InvalidSessionError2) {
            navigator.popBackStackIds(
                listOf(
                    R.id.loginEntryNavGraph
                )
            )
            return
        }
        viewModelScope.launch {
            navigator.navigateHome()
        }
    }

    /**
     * Before handleNextStep has run, the flag is still set and the back handling from ExitHandling
     * applies; afterwards, exiting routes just as navigateNext does.
     */
    fun onExitRequested() {
        if (stateFlow.value.shouldShowExitModal) {
            super<ExitHandling>.onBackPressed()
        } else {
            navigateNext()
        }
    }

    fun submitProfile() {
        viewModelScope.launch {
            eventChannel.setState(Idle)
            // The userDetails snapshot is taken once, at launch, from the form text current at
            // that moment.
            val result = authService.runRegistration(stateFlow.value.userDetails)
            // On success the status is fetched again from the repository, not taken from the
            // registration result, and then routed.
            if (result is Success<*>) {
                EventRegistry.eventBus.log("FetchingUserDetails")
                EventRegistry.eventBus.trace("CompleteProfileViewModel.submitProfile")
                val userStatus = userRepository.getUserStatus()
                handleNextStep(userStatus)
                eventChannel.setState(Initial)
            } else {
                // The throwable is mapped to a dialog whose positive action is replaced with one
                // that dismisses it. A null throwable gives null, so no dialog appears and only
                // the Initial state is set.
                while (true) {
                    val currentState = dialogState.value
                    val newState =
                        result.throwable?.mapAuthError()?.copy(
                            posAction = { dialogState.value = null }
                        )
                    if (dialogState.compareAndSet(currentState, newState)) break
                }
                eventChannel.setState(Initial)
            }
        }
    }
}
