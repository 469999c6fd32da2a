/*
 * Draws the offline screen inside an AnimatedContent transition, based on the connection flag
 * passed in for each state. The offline box is given the highest z-index so it covers content
 * beside it in the same parent. Its image carries a LayoutCallbackLambda built from onRetry,
 * remembered so it is made again only when onRetry changes.
 */
package app.colordetail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import app.theme.BackgroundColor
import app.theme.InvertedBackgroundColor
import com.evdarex.diy.R

/**
 * Animated content for the connection state. While not connected, a wifi-slash image is shown
 * centered on a background box (inverted variant when [inverted] is set). Once connected,
 * [onRetry] is invoked.
 */
class WifiErrorAnimatedContent(private val onRetry: () -> Unit, private val inverted: Boolean) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, isConnected: Boolean) {
        // In the connected branch onRetry is called directly during composition, so it runs each
        // time that branch is composed, not once per change of state.
        when (isConnected) {
            false -> {
                Box(
                    modifier = androidx.compose.foundation.layout.c_2.d(Modifier, 254)
                        .background(if (inverted) InvertedBackgroundColor else BackgroundColor, RectangleShape)
                        .zIndex(Float.MAX_VALUE)
                ) {
                    // inverted chooses both the drawable and the background colour, so the image
                    // and the box always use the same variant; the string resource gives
                    // accessibility services a description.
                    Image(
                        painter = painterResource(id = if (inverted) R.drawable.inverted_wifi_slash else R.drawable.wifi_slash),
                        contentDescription = stringResource(id = R.string.cd_wifi_error_image),
                        modifier = androidx.compose.ui.layout.a_2.d(
                            Modifier.align(Alignment.Center),
                            remember(onRetry) { LayoutCallbackLambda(0, onRetry) }
                        )
                    )
                }
            }

            else -> onRetry()
        }
    }
}
