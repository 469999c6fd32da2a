/*
 * Builds the screen arguments from a navigation Bundle.
 */
package profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditProfileDetailsFragmentArgs(val screenType: String): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileDetailsFragmentArgs {
            bundle.classLoader = EditProfileDetailsFragmentArgs::class.java.classLoader
            // A missing key gives an empty screenType, while a key that is present with a null
            // value throws IllegalArgumentException.
            val str: String = if (bundle.containsKey("screenType")) {
                bundle.getString("screenType") ?: throw IllegalArgumentException(
                    "Argument \"screenType\" is marked as non-null but was passed a null value."
                )
            } else {
                ""
            }
            return EditProfileDetailsFragmentArgs(str)
        }
    }
}
