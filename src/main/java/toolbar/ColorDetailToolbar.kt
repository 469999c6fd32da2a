/*
 * Draws the colour detail page's toolbar as a full-width row with horizontal padding, whose only
 * possible content is a back text button; the click is handed straight to the caller.
 */
package toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdarex.diy.R

/** What the detail page's toolbar offers. */
data class ToolbarConfig(val showBack: Boolean = true)

@Composable
fun ColorDetailToolbar(config: ToolbarConfig, onBackClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        // With showBack false, the row is still drawn but has nothing in it.
        if (config.showBack) TextButton(onClick = onBackClick) { Text(stringResource(R.string.cd_navigate_back)) }
    }
}
