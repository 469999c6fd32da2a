package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** Bridge for a renamed name: androidx.navigation's Fragment.findNavController. */
object FragmentNavigation {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = m60.k_2.k(fragment)
}
