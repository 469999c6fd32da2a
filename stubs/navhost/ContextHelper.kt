package navhost

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Bridge for a renamed name: the NavController of the graph a fragment is in (NavHostFragment.findNavController). */
object ContextHelper {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

/** NavController's navigateUp, under the name the settings screen calls it by. */
fun NavController.goBack(): Boolean = navigateUp()
