/*
 * Holds the registration token and social provider name passed as navigation arguments, and
 * rebuilds them from a Bundle. A missing key yields an empty string, but a key that is present
 * with a null value throws IllegalArgumentException.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterSocialAccountFragmentArgs(
    val regToken: String,
    val socialProvider: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterSocialAccountFragmentArgs {
            bundle.classLoader = RegisterSocialAccountFragmentArgs::class.java.classLoader
            // Example: a bundle that holds only regToken gives an empty socialProvider instead of
            // an error.
            return RegisterSocialAccountFragmentArgs(
                if (bundle.containsKey("regToken")) bundle.getString("regToken")
                    ?: throw IllegalArgumentException("Argument \"regToken\" is marked as non-null but was passed a null value.") else "",
                if (bundle.containsKey("socialProvider")) bundle.getString("socialProvider")
                    ?: throw IllegalArgumentException("Argument \"socialProvider\" is marked as non-null but was passed a null value.") else ""
            )
        }
    }
}
