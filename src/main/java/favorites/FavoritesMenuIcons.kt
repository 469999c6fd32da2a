package favorites

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evdarex.diy.R

/** The contents of the saved colours' menu button: edit the list, or finish editing it. */
object FavoritesMenuIcons {
    val inactive: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_edit), contentDescription = stringResource(R.string.edit_favorites_app_bar_title))
    }

    val active: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.done), contentDescription = stringResource(R.string.done))
    }
}
