package app.account3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.runtime.callComposable
import app.ui.components.NavigationScreen
import app.ui.components.ScrollBundle
import app.ui.components.TitledSection
import com.evdarex.diy.R

/**
 * The sign-in and account steps' shared screen pieces, as the screens call them with the composer
 * passed by hand.
 */
object SignInScreensKt {
    /**
     * A step's title bar: the back arrow when [showBack] (it pops the step), the title once the
     * content has scrolled past the step's heading ([scrollBundle]), and a close action that runs
     * [onTrailing], or [onClose] when the step has no trailing action (bit 5 of defaults).
     */
    @JvmStatic
    fun TopBarScreen(
        title: String,
        showBack: Boolean,
        navController: Any?,
        scrollBundle: ScrollBundle,
        onClose: () -> Unit,
        onTrailing: (() -> Unit)?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        topBar(title, showBack, navController as NavController, scrollBundle, onTrailing.takeIf { defaults and 32 == 0 } ?: onClose)
    }

    @Composable
    private fun topBar(title: String, showBack: Boolean, navController: NavController, scrollBundle: ScrollBundle, onClose: () -> Unit) {
        NavigationScreen(
            navController,
            scrollState = scrollBundle.scrollState,
            showBackButton = showBack,
            showActions = false,
            actions = {
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cd_navigate_close))
                }
            },
        ) {
            TitledSection(title, scrollBundle)
        }
    }

    /** A step's heading: its title and, under it, what [subtitle] draws (the step's subtitle). */
    @JvmStatic
    fun titleBar(titleRes: Int, topPadding: Float, subtitle: Function2<Composer, Int, Any?>?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
        callComposable(composer) {
            Column(Modifier.padding(top = if (defaults and 2 != 0) 24.dp else topPadding.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(titleRes), style = MaterialTheme.typography.headlineSmall)
                subtitle?.invoke(currentComposer, 0)
            }
        }

    /** A step's subtitle text. */
    @JvmStatic
    fun subtitle(text: String, topPadding: Float, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
        callComposable(composer) {
            Text(text, Modifier.padding(top = if (defaults and 2 != 0) 0.dp else topPadding.dp), style = MaterialTheme.typography.bodyLarge)
        }
}
