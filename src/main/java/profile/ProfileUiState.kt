package profile

import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import app.forminput.ProfileFormData

/**
 * Represents which content is being displayed on the screen as well as the inputs the user must fill out.
 *
 * @property screenState The [ProfileScreen] to show.
 * @property user The user details.
 * @property formData Form data to display.
 */
data class ProfileUiState(
    val screenState: ProfileScreen,
    val user: AuthenticatedUser = AuthenticatedUser(),
    val formData: ProfileFormData? = null,
    val isSubmitting: Boolean = false
) {
    /**
     * Returns whether the fields are valid, the submit button is enabled, and the fields can be submitted.
     */
    val isSubmittable = formData?.isValid == true && !isSubmitting

    /** The form the edit screen shows, and whether its save button is on (the screen reads these names). */
    val input get() = formData
    val saveEnabled get() = isSubmittable

    /**
     * Prints every constructor field under the name "State". This override replaces the generated
     * one, so a field added to the constructor must also be added here to show up.
     */
    override fun toString(): String =
        "State(screenState=$screenState, user=$user, formData=$formData, isSubmitting=$isSubmitting)"
}
