package app.nav.deeplink

import android.content.SharedPreferences
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.events.EventRegistry
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import com.evdarex.diy.R

/**
 * Every navigation method does nothing while host is null, so calls made before host is set are
 * dropped rather than queued.
 */
class DeepLinkNavigator(
    val prefs: SharedPreferences,
    val prefsEditor: SharedPreferences.Editor
) {

    var host: NavController? = null
    var navigationCallback: ((NavDirections) -> Unit)? = null

    fun navigateToLogin() {
        host?.let { navController ->
            val loginLink = navController.context.getString(
                R.string.login_entry_link, ""
            )
            val uri = NavDeepLinkRequest.Builder.fromUri(Uri.parse(loginLink)).build()
            navController.navigate(uri, null)
        }
    }

    /** Back to home, leaving the screens above it (sign-in and its steps) behind. */
    fun navigateHome() {
        host?.navigate(R.id.homeNavGraph, null, NavOptions.Builder().setPopUpTo(R.id.mainNavGraph, false).build())
    }

    fun dispatchResult(directions: NavDirections) {
        navigationCallback?.invoke(directions)
    }

    fun navigateToColorGroup(identifier: String, destinationName: String?) {
        host?.context?.let { context ->
            val colorCollectionLink = context.getString(R.string.color_collection_link_for_nav_graph)
            // Every occurrence of the {groupIdentifier} placeholder is replaced with the
            // identifier.
            colorCollectionLink
                .replace("{groupIdentifier}", identifier)
                .let { navLink ->
                    navigateTo(navLink, destinationName)
                }
        }
    }

    /** A colour family's screen, its colours on the family's colour ([color], a hex; empty for the default). */
    fun navigateToColorFamily(groupIdentifier: String, color: String) {
        host?.navigate(R.id.colorFamilyFragment, bundleOf("groupIdentifier" to groupIdentifier, "defaultHex" to color.ifEmpty { null }))
    }

    fun navigateTo(navLink: String, navigateTo: String?) {
        host?.let { navController ->
            val uri = NavDeepLinkRequest.Builder.fromUri(Uri.parse(navLink)).build()
            // -1 is used when no name is given or the name matches no destination, so nothing is
            // popped before navigating.
            val popUpTo: Int = if (navigateTo != null) {
                val destination = navController.currentBackStack.value.firstOrNull { it.destination.label == navigateTo }?.destination?.id
                destination ?: -1
            } else {
                -1
            }
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(popUpTo, inclusive = false)
                .build()

            navController.navigate(uri, navOptions)
        }
    }

    fun popBackStackIds(ids: List<Number>) {
        host?.let { navController ->
            ids.forEach {
                // Each id is popped inclusively in list order, without saving state. An id not on
                // the back stack leaves it unchanged.
                navController.popBackStack(it.toInt(), inclusive = true, false)
            }
        }
    }

    fun navigateUp() {
        host?.navigateUp()
    }

    /** Follows [direction] by the screen that listens (navigationCallback), as the checkout steps do. */
    fun navigate(direction: NavDirections) {
        navigationCallback?.invoke(direction)
    }

    fun consumeDeeplink() {
        // The DEEPLINK key is cleared after navigating and after any runtime failure, so a bad
        // link is not retried. A key that holds null is left in place.
        if (prefs.contains("DEEPLINK") && (host != null)) {
            try {
                val link = prefs.getString("DEEPLINK", null)
                link?.let {
                    EventRegistry.eventBus
                        .tag("Glassbox and React Investigation")
                        .log("Deeplinking to $link")
                    val uRequest = NavDeepLinkRequest.Builder.fromUri(Uri.parse(link)).build()
                    host?.navigate(uRequest)
                    // Removal comes after navigate, so a throwing navigate still reaches a catch
                    // that clears the key.
                    prefsEditor.remove("DEEPLINK").apply()
                }
            } catch (e: IllegalStateException) {
                prefsEditor.remove("DEEPLINK").apply()
            } catch (e: IllegalArgumentException) {
                prefsEditor.remove("DEEPLINK").apply()
            } catch (e: RuntimeException) {
                prefsEditor.remove("DEEPLINK").apply()
            }
        }
    }

    /**
     * Keeps an incoming link under the DEEPLINK key; consumeDeeplink opens it once the host is in
     * front. A newer link replaces one not yet opened.
     */
    fun processDeepLink(uri: Uri) {
        prefsEditor.putString("DEEPLINK", uri.toString()).apply()
    }

    /** The host's way to open directions that a handled link leads to (navigationCallback by the host's name). */
    var callback: ((NavDirections) -> Unit)?
        get() = navigationCallback
        set(value) {
            navigationCallback = value
        }

    /** The find-a-colour screen's name for navigationCallback (ActionReference case 24). */
    val onNavigate: ((NavDirections) -> Unit)? get() = navigationCallback

    /** The controller the links open through (host by the host's name). */
    var navController: NavController?
        get() = host
        set(value) {
            host = value
        }

    /** Starts handling links once the host is set up: a link that came in before opens now. */
    fun start() {
        consumeDeeplink()
    }
}
