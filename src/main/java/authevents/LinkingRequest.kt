package authevents

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

/**
 * A social sign-in whose email already has an account: opens the profile linking screen with the
 * provider.
 */
data class LinkingRequest(val socialProvider: String) : NavDirections {
    override val actionId: Int get() = R.id.toLinkProfile

    override val arguments: Bundle
        get() = Bundle().apply { putString("socialProvider", socialProvider) }
}
