package destinations

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

/**
 * After an account is created: opens the email verification step, with the sign-on provider
 * (empty for an email account).
 */
data class RegisterDestination(val socialProvider: String) : NavDirections {
    override val actionId: Int get() = R.id.toVerifyEmail

    override val arguments: Bundle
        get() = Bundle().apply { putString("socialProvider", socialProvider) }
}
