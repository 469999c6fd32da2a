/*
 * Rebuilds the verify-email screen's navigation arguments from a Bundle. A missing socialProvider
 * key becomes an empty string, while a key that is present but holds null raises an error.
 */
package app.completeprofile

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyEmailFragmentArgs(
    val socialProvider: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyEmailFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(VerifyEmailFragmentArgs::class.java.classLoader)
            // The key check tells an absent argument, which defaults to "", apart from an explicit
            // null, which throws IllegalArgumentException.
            val socialProvider = if (bundle.containsKey("socialProvider")) {
                bundle.getString("socialProvider")
                    ?: throw IllegalArgumentException("Argument \"socialProvider\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return VerifyEmailFragmentArgs(socialProvider = socialProvider)
        }
    }
}
