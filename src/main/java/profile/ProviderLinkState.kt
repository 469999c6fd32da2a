package profile

import com.evdarex.diy.R
import app.forminput.CeInputModel as CEInputModel
import login.PageState

/**
 * Creates a representation of the screen's view.
 *
 * @property email The user's email.
 * @property signOnProvider The provider the user signs on with.
 * @property passwordInput The password input field to use.
 */
data class ProviderLinkState(
    val email: String,
    val signOnProvider: String,
    val passwordInput: CEInputModel,
    val isSubmitted: Boolean = false
) : PageState {
    /**
     * Returns the subtitle of the screen.
     */
    val subtitleRes: Int = when (signOnProvider) {
        // Computed once at construction, which works because signOnProvider cannot change.
        // Matching is exact and case-sensitive, so "Google", "site" and any unknown value all get
        // the generic subtitle.
        SIGN_ON_PROVIDER_GOOGLE -> R.string.link_profile_screen_sub_title_google
        SIGN_ON_PROVIDER_APPLE-> R.string.link_profile_screen_sub_title_apple
        SIGN_ON_PROVIDER_FACEBOOK -> R.string.link_profile_screen_sub_title_facebook
        else -> R.string.link_profile_screen_sub_title
    }

    /**
     * Returns whether the button to submit the form should be enabled.
     */
    override fun isRefreshing(): Boolean {
        // Worked example: provider "site" with an empty password gives false, and "site" with any
        // text gives true. Every other provider always gives true, because it needs no password.
        return !(isSitePassword && passwordInput.text.isEmpty())
    }

    /**
     * Returns the label for the submit button.
     */
    override fun getPageIndex(): Int =

        when (signOnProvider) {
            // "site" and unknown providers get the password entry label.
            SIGN_ON_PROVIDER_GOOGLE -> R.string.link_to_google_cta_label
            SIGN_ON_PROVIDER_APPLE -> R.string.link_to_apple_cta_label
            SIGN_ON_PROVIDER_FACEBOOK -> R.string.link_to_facebook_cta_label
            else -> R.string.password_entry_button_label
        }

    /**
     * Returns the icon for the sign-on provider.
     */
    override fun getPageSize(): Int = when (signOnProvider) {
        // "site" and unknown providers get the lock icon.
        SIGN_ON_PROVIDER_GOOGLE -> R.drawable.logo_google
        SIGN_ON_PROVIDER_APPLE -> R.drawable.logo_apple_white
        SIGN_ON_PROVIDER_FACEBOOK -> R.drawable.logo_facebook
        else -> R.drawable.lock_locked
    }

    /**
     * Returns whether or not the current provider is the site's own password.
     */
    override fun isLoading(): Boolean = isSitePassword

    /**
     * Returns the password input field.
     */
    override fun getPageSource(): CEInputModel = passwordInput

    /**
     * Leaves out subtitleRes. New constructor fields must be added here to be printed.
     */
    override fun toString(): String =
        "State(email=$email, signOnProvider=$signOnProvider, passwordInput=$passwordInput, isSubmitted=$isSubmitted)"

    /**
     * Constants used by the state.
     */
    companion object {
        private const val SIGN_ON_PROVIDER_GOOGLE = "google"
        private const val SIGN_ON_PROVIDER_APPLE = "apple"
        private const val SIGN_ON_PROVIDER_FACEBOOK = "facebook"
        /**
         * Only an exact match on "site" turns on password checks, the inline password errors and a
         * disabled empty submit.
         */
        private const val SIGN_ON_PROVIDER_SITE = "site"
    }

    /**
     * Returns whether or not the current provider is a [SIGN_ON_PROVIDER_SITE].
     */
    private val isSitePassword : Boolean
        get() = signOnProvider == SIGN_ON_PROVIDER_SITE
}
