package android.support.v4.media.session

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The QA dashboard's last line: when [timestamp] is above zero, the time it stands for. */
@Composable
fun DebugFooter(timestamp: Long) {
    if (timestamp > 0L) {
        Text("Last updated ${a_2.n(timestamp)}", modifier = Modifier.padding(16.dp))
    }
}
