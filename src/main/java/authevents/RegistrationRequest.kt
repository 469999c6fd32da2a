package authevents

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

/**
 * A social sign-in that still needs an account: opens the social registration screen with the
 * registration token and the provider.
 */
data class RegistrationRequest(val regToken: String, val socialProvider: String) : NavDirections {
    override val actionId: Int get() = R.id.toRegisterSocialAccount

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("regToken", regToken)
            putString("socialProvider", socialProvider)
        }
}
