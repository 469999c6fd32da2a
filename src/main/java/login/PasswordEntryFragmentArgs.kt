/*
 * Holds the email navigation argument that fromBundle reads from a Bundle, after it sets the
 * bundle's class loader. A missing email key yields an empty string, and a key mapped to null
 * throws IllegalArgumentException.
 */
package login

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordEntryFragmentArgs(val email: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordEntryFragmentArgs {
            bundle.classLoader = PasswordEntryFragmentArgs::class.java.classLoader
            val email =
                if (bundle.containsKey("email")) {
                    bundle.getString("email")
                        ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            return PasswordEntryFragmentArgs(email)
        }
    }
}
