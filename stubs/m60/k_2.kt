package m60

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** Bridge for an obfuscated name: androidx.navigation's Fragment.findNavController (k). */
object k_2 {
    @JvmStatic
    fun k(fragment: Fragment): NavController = fragment.findNavController()
}
