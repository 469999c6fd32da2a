/*
 * Rebuilds the create-account navigation arguments from a Bundle: if the email key is absent it
 * becomes an empty string, but a key present with a null value throws IllegalArgumentException.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateAccountFragmentArgs(
    val email: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = CreateAccountFragmentArgs::class.java.classLoader
            val email: String = if (bundle.containsKey("email")) {
                bundle.getString("email")
                    ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return CreateAccountFragmentArgs(email)
        }
    }
}
