/*
 * Holds the profile screen's state in two flows: uiState for the form and dialogState for the
 * error dialog, with null meaning no dialog. reloadProfile re-runs populateScreen. That method
 * marks progressState Idle, fetches the user, builds the form that matches the screen already
 * stored in uiState, and marks progressState Initial again. asyncInit and saveProfile hand their
 * work to SuspendTask. fetchProfile turns a repository Failure into an error dialog whose
 * dismissal clears dialogState. onTextChanged replaces one field of the current form by matching
 * label resources.
 */
package profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.invalidation.SuspendTask
import com.evdarex.diy.R
import app.forminput.CeInputModel as CEInputModel
import app.forminput.LocaleEnabledInputModel
import app.forminput.Regions
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import com.evdarex.diy.service.authentication.domain.AuthResultMarker2
import com.evdarex.diy.service.authentication.domain.UserProfileRepository
import app.color2.DialogData
import app.forms.CustomVariant
import app.forms.DefaultVariant
import app.forms.LocaleSettings
import app.forms.OutlinedVariant
import app.forms.StyleVariants
import app.forms.TextVariant
import app.forminput.LocaleInputModels as ScreenConstants
import app.completeprofile.withCodeText
import app.completeprofile.withText
import app.util3.AppHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.ui.util3.Idle
import app.ui.util3.ApiEnvironment
import app.ui.util3.Initial
import app.experience.AuthProvider
import app.nav.deeplink.DeepLinkNavigator
import app.build.PostalRegion
import resources.ResourceProvider
import repository.result.Failure
import repository.result.Success
import app.ui.selection.MultiStateHolder
import java.util.Locale

/**
 * Data and logic for the profile screen.
 *
 * @property userRepository Loads the user details.
 * @property progressState Set at the beginning of loading and back to [ProfileEvent.Initial] at the end.
 * @property inputFactory Creates new input fields (phone, zipcode, state, etc).
 */
class ProfileViewModel(
    private val userRepository: UserProfileRepository,
    val authRepository: AuthResultMarker2,
    val loadingState: MultiStateHolder,
    val progressState: ApiEnvironment,
    val navigator: DeepLinkNavigator,
    val dialogHandler: ResourceProvider,
    private val inputFactory: ScreenConstants,
    val profileMapper: AuthProvider
) : ViewModel() {
    /**
     * Starts on Unknown, so populateScreen builds no form until another screen is stored here.
     */
    val uiState = MutableStateFlow(
        value = ProfileUiState(
            screenState = ProfileScreen.Unknown,
            user = AuthenticatedUser()
        )
    )

    val dialogState = MutableStateFlow<DialogData?>(null)

    /**
     * Loads the user details to display on the screen.
     */
    suspend fun populateScreen() {
        // Idle is set before the fetch and Initial is set on both exits, including the early
        // return on a failed fetch.
        progressState.setState(Idle)
        val user = fetchProfile() ?: run {
            progressState.setState(Initial)
            return
        }

        // Build the form for the screen being shown
        uiState.update {
            // The form built depends on the screen already in the state, so screenState must be
            // set before this runs. Unknown gives a null form.
            val screenState = uiState.value.screenState
            val formData = when (screenState) {
                ProfileScreen.Unknown -> null
                ProfileScreen.HomeDetails -> {
                    // Each field is created for Locale.US and copied to the user's locale below.
                    // The cast assumes the factory returns a LocaleEnabledInputModel for this
                    // variant; any other type throws ClassCastException.
                    val street = inputFactory.getInputModel(StyleVariants.addressLine1, Locale.US) as LocaleEnabledInputModel
                    val line2 = inputFactory.getInputModel(StyleVariants.addressLine2, Locale.US) as LocaleEnabledInputModel
                    val city = inputFactory.getInputModel(StyleVariants.city, Locale.US) as LocaleEnabledInputModel
                    val state = inputFactory.getInputModel(StyleVariants.state, Locale.US) as LocaleEnabledInputModel
                    val zip = inputFactory.getInputModel(LocaleSettings(Locale.US), Locale.US) as LocaleEnabledInputModel
                    // The anniversary field is a plain CEInputModel, so it gets no locale or
                    // region-specific settings.
                    val anniversary = inputFactory.getInputModel(CustomVariant("anniversary"), Locale.US) as CEInputModel
                    // Validation results are not used here
                    if (zip.isInputValid() && street.isInputValid()) {
                        line2.isInputValid()
                    }
                    // A user whose country parses to CA gets Locale.CANADA and a postal field
                    // limited to 6 characters. Any other result gets Locale.US and a limit of 9.
                    val locale = if (PostalRegion.parseCountry(user.country) == PostalRegion.CA) {
                        Locale.CANADA
                    } else {
                        Locale.US
                    }

                    // Every address field is prefilled from the stored user and given the chosen
                    // locale. The state field shows Regions.abbreviationFor the stored state. The
                    // postal field also swaps its inputTag to LocaleSettings for that locale.
                    EditHomeDetailsInputData(
                        addressLine1InputModel = street
                            .withCodeText(user.line1)
                            .copy(locale = locale),
                        addressLine2InputModel = line2
                            .withCodeText(user.line2)
                            .copy(locale = locale),
                        cityInputModel = city
                            .withCodeText(user.city)
                            .copy(locale = locale),
                        stateInputModel = state
                            .withCodeText(Regions.abbreviationFor(user.state))
                            .copy(locale = locale),
                        postalCodeInputModel = zip
                            .withCodeText(user.zipCode)
                            .copy(
                                inputTag = LocaleSettings(locale),
                                locale = locale,
                                maxLength = if (locale.country == Locale.CANADA.country) 6 else 9
                            ),
                        anniversaryInputModel = anniversary
                            .withText(user.homeAnniversaryMonth)
                    )
                }
                ProfileScreen.PersonDetails -> {
                    // Default, outlined and text variants become the first name, last name and
                    // mobile fields, each prefilled from the fetched user.
                    val firstName = inputFactory.getInputModel(DefaultVariant.instance, Locale.US) as CEInputModel
                    val lastName = inputFactory.getInputModel(OutlinedVariant.instance, Locale.US) as CEInputModel
                    val phoneNumber = inputFactory.getInputModel(TextVariant.instance, Locale.US) as CEInputModel
                    // Validation results are not used here
                    if (firstName.isInputValid() && lastName.isInputValid()) {
                        phoneNumber.isInputValid()
                    }

                    EditPersonInputData(
                        firstNameInputModel = firstName
                            .withText(user.firstName),
                        lastNameInputModel = lastName
                            .withText(user.lastName),
                        mobileInputModel = phoneNumber
                            .withText(user.phone)
                    )
                }
            }
            // screenState and isSubmitting are kept. Only the user and the newly built form
            // replace what was there.
            it.copy(
                user = user,
                formData = formData
            )
        }
        progressState.setState(Initial)
    }

    /** Shows [screen]'s form, filled from the user's details, and tracks the screen (SuspendTask case 1). */
    fun asyncInit(screen: ProfileScreen) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { SuspendTask(1, this@ProfileViewModel, screen).invoke(null) }
    }

    /** A field's new input (the field's model with its new text), in place of the form's field with the same label. */
    fun onTextChanged(input: Any) {
        // The argument must be an InputModel, or the cast throws.
        val model = input as app.forminput.InputModel
        uiState.update {
            // Fields are matched by labelRes in order, and the first match wins. A label matching
            // none of the earlier fields replaces the last field: mobile for the person form,
            // anniversary for the home form.
            val form = when (val data = it.formData) {
                is EditPersonInputData -> when (model.labelRes) {
                    data.firstNameInputModel.labelRes -> data.copy(firstNameInputModel = model as CEInputModel)
                    data.lastNameInputModel.labelRes -> data.copy(lastNameInputModel = model as CEInputModel)
                    else -> data.copy(mobileInputModel = model as CEInputModel)
                }
                is EditHomeDetailsInputData -> when (model.labelRes) {
                    data.addressLine1InputModel.labelRes -> data.copy(addressLine1InputModel = model as LocaleEnabledInputModel)
                    data.addressLine2InputModel.labelRes -> data.copy(addressLine2InputModel = model as LocaleEnabledInputModel)
                    data.cityInputModel.labelRes -> data.copy(cityInputModel = model as LocaleEnabledInputModel)
                    data.stateInputModel.labelRes -> data.copy(stateInputModel = model as LocaleEnabledInputModel)
                    data.postalCodeInputModel.labelRes -> data.copy(postalCodeInputModel = model as LocaleEnabledInputModel)
                    else -> data.copy(anniversaryInputModel = model as CEInputModel)
                }
                else -> data
            }
            // With no form or an unrecognized form type, the form is kept unchanged.
            it.copy(formData = form)
        }
    }

    /**
     * Saves the form's details to the user's account, then shows the update's snack bar and goes back;
     * a refused save shows the error dialog (SuspendTask case 2).
     */
    fun saveProfile() {
        viewModelScope.launch { SuspendTask(2, null, this@ProfileViewModel).invoke(null) }
    }

    /** Reads the user's details into the form again (ActionReference cases 3 and 4). */
    fun reloadProfile() {
        // Rebuilds the form for whichever screen is currently stored in uiState.
        viewModelScope.launch { populateScreen() }
    }

    /**
     * Closes the currently open dialogs.
     */
    fun dismissErrorDialog() {
        // Clearing to null removes whatever dialog is shown. fetchProfile passes this method as
        // its error dialog's dismiss action.
        dialogState.update { null }
    }

    /**
     * Fetches the user details.
     *
     * @return The user to be displayed or null if the [userRepository] fetch failed.
     */
    suspend fun fetchProfile(): AuthenticatedUser? {
        // The repository is called as a function. A Failure sets the error dialog and yields null.
        // A Success yields its value. Any other result yields null without a dialog.
        return when (val result = userRepository()) {
            is Failure -> {
                dialogState.update {
                    AppHelpers.createErrorDialog(
                        message = R.string.profile_info_error_subtitle,
                        onDismiss = ::dismissErrorDialog
                    )
                }
                null
            }
            is Success -> {
                // Throws if the success value is not an AuthenticatedUser.
                result.value as AuthenticatedUser
            }
            else -> null
        }
    }
}
