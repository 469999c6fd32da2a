/*
 * Rebuilds this screen's navigation argument, a single socialProvider string, from a Bundle; the
 * fromBundle function is callable from Java as a static method.
 */
package app.completeprofile

import android.os.Bundle
import androidx.navigation.NavArgs

data class CompleteProfileFragmentArgs(
    val socialProvider: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompleteProfileFragmentArgs {
            bundle.classLoader = CompleteProfileFragmentArgs::class.java.classLoader
            // A missing key yields an empty string, while a key that is present but holds null
            // throws IllegalArgumentException.
            val socialProvider: String = if (bundle.containsKey("socialProvider")) {
                bundle.getString("socialProvider")
                    ?: throw IllegalArgumentException("Argument \"socialProvider\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return CompleteProfileFragmentArgs(socialProvider)
        }
    }
}
