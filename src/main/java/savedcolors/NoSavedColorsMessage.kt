package savedcolors

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdarex.diy.R

/** Where the visualize screen's swatches go when there are none. */
val NoSavedColorsMessage: @Composable () -> Unit = {
    Text(stringResource(R.string.no_saved_colors_label), Modifier.padding(start = 16.dp))
}
