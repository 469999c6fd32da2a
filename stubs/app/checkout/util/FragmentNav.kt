// Bridge for a renamed name: navigation-fragment's NavHostFragment.findNavController(fragment)
// (app/cart/payment/BillingPaymentContent.kt).
package app.checkout.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

object FragmentNav {
    @JvmStatic
    fun navController(fragment: Fragment): NavController = app.fragments.FragmentNavigation.findNavController(fragment)
}
