package app.account.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

/**
 * Where a row or card of the account screen leads (SettingsScreen's navigateTo, which the tab navigates by): a row's
 * destination, or a saved colour's details (app.colordetail2.ToColorDetail).
 */
interface AccountRoute : NavDirections {
    companion object {
        private fun action(id: Int): AccountRoute = object : AccountRoute {
            override val actionId = id
            override val arguments = Bundle()
        }

        val SignIn = action(R.id.toLoginEntry)
        val Profile = action(R.id.toProfileFragment)
        val LoginAndSecurity = action(R.id.toLoginAndSecurityFragment)
        val Notifications = action(R.id.toNotificationsFragment)
        val SavedColors = action(R.id.toSavedFavorites)
        val SyncColors = action(R.id.toSavedFavorites)
    }
}
