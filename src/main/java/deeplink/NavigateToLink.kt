package deeplink

import android.net.Uri
import androidx.annotation.StringRes
import androidx.navigation.NavController

/** Opens the app's deep link kept in the string resource [link]. */
fun navigateToLink(@StringRes link: Int, navController: NavController) {
    navController.navigate(Uri.parse(navController.context.getString(link)))
}
