package app.completeprofile

import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthState
import com.evdarex.diy.service.authentication.domain.AuthenticatedUser
import java.util.Locale
import app.completeprofile.CompleteProfileInputData as ProfileFormData

internal data class CompleteProfileState(
    val formData: ProfileFormData,
    val userStatus: AuthState,
    val shouldShowExitModal: Boolean,
    val isPartiallyComplete: Boolean,
    val locale: Locale,
    val provider: String
) {
    /**
     * Built from the form's current text plus userId, email and country code from the auth
     * payload. copy() rebuilds it from the new fields.
     */
    val userDetails = AuthenticatedUser(
        uid = userStatus.payload.uid,
        firstName = formData.firstNameInputModel.text,
        lastName = formData.lastNameInputModel.text,
        email = userStatus.payload.email,
        phone = formData.mobileInputModel.text,
        zipCode = formData.postalCodeInputModel.text,
        country = userStatus.payload.country,
        homeAnniversaryMonth = formData.anniversaryInputModel.text
    )

    val subtitleRes = if (isPartiallyComplete) {
        R.string.complete_profile_screen_partially_complete_sub_title
    } else {
        R.string.complete_profile_screen_sub_title
    }

    /**
     * The initial state uses an empty provider, so it counts as an email provider until a provider
     * is set.
     */
    val isEmailProvider: Boolean = provider == "" || provider == "email"

    /** Whether the screen colours the navigation bar as its surface; no step of the form asks for it. */
    val tintNavigationBar: Boolean get() = false

    /**
     * Lists only the constructor fields. Derived values such as userDetails are left out.
     */
    override fun toString(): String =
        "State(formData=$formData, userStatus=$userStatus, shouldShowExitModal=$shouldShowExitModal, " +
            "isPartiallyComplete=$isPartiallyComplete, locale=$locale, provider=$provider)"
}
