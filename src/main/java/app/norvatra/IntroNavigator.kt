/*
 * Resets the colour tool and then leaves for another screen, all in one suspend run call. It may
 * first wait for fetchSource, then clears the token store and replaces the shared state with a
 * fresh State. After that it takes only the first true flag branch: open the intro and go up, open
 * the intro, or follow the visualize deep link.
 */
package app.norvatra

import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import com.evdarex.diy.R
import kotlinx.coroutines.flow.update

class IntroNavigator(
    private val waitFirst: Boolean,
    private val viewModel: SyncViewModel,
    private val navigateToIntroAndFinish: Boolean,
    private val navigateToIntro: Boolean,
    private val showVisualizeLink: Boolean,
) {
    suspend fun run() {
        if (waitFirst) {
            viewModel.notifier.fetchSource()
        }
        viewModel.tokenStore.reset()

        viewModel.coroutineScope.update { State() }

        if (navigateToIntroAndFinish) {
            val args = bundleOf()
            val navOptions = navOptions {
                launchSingleTop = true
                restoreState = true
            }
            // When host is null, nothing navigates, yet navigateUp on the next line still runs.
            viewModel.settings.host?.navigate(R.id.toCRTIntro, args, navOptions)
            viewModel.settings.navigateUp()
        } else if (navigateToIntro) {
            val args = bundleOf()
            val navOptions = navOptions {
                launchSingleTop = true
                restoreState = true
            }
            viewModel.settings.host?.navigate(R.id.toCRTIntro, args, navOptions)
        } else if (showVisualizeLink) {
            viewModel.settings.host?.let { host ->
                val link = host.context.getString(R.string.visualize_link, "")
                host.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse(link)).build())
            }
        }
    }
}
