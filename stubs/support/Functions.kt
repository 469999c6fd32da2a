// Bridge for renamed library names: navigation's deep-link request and kotlinx.coroutines' awaitClose,
// as compiled code calls them.
package support

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

object Functions {
    @JvmStatic
    fun deepLinkRequest(link: String): NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(Uri.parse(link)).build()

    /** Suspends until [channel] closes, then runs [onClose]. */
    @JvmStatic
    fun awaitClose(channel: ProducerScope<*>, onClose: () -> Any?, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { channel.awaitClose { onClose() } }
}
