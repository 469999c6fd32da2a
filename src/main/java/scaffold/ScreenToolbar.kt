/*
 * Draws a full-width row with a back button that calls onBack and, when showActions is true, a
 * more-options button that calls onAction. The row is built as a composable lambda and invoked
 * directly with composer.composer and 1. This lets callers that hold only the composer wrapper
 * draw it. No other arguments affect what is drawn.
 */
package scaffold

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evdarex.diy.R

/**
 * A screen's toolbar: the back arrow and, with [showActions], the screen's action. [screenName] names
 * the screen to its callbacks' callers; the unnamed arguments are passed unset.
 */
object ScreenToolbar {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        title: String?, modalState: C0.s0_2, transparent: Boolean, showActions: Boolean, onBack: () -> Unit,
        onClose: () -> Unit, onAction: () -> Unit, screenName: String, icon: Any?, composer: C0.s_2, changed: Int,
        defaults: Int,
    ) {
        // The cast below calls this lambda as a function of a Composer and an Int, which is how it
        // runs without a composable caller.
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth()) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.cd_navigate_back))
                }
                // The action icon has a null content description, so only the back button carries
                // a spoken label.
                if (showActions) {
                    IconButton(onClick = onAction) { Icon(Icons.Filled.MoreVert, null) }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }
}
