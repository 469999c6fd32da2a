package app.colors.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R
import java.util.Locale

// The account screen's copy of SavedColorsKt.kt's ViewAllRow, which stays out of the build for
// now: remove this file when SavedColorsKt.kt comes in.

/** A section title, upper-cased, with a "view all" link at its end when [showViewAll]. */
@Composable
fun ViewAllRow(titleRes: Int, navigateToViewAll: () -> Unit, showViewAll: Boolean = true) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(titleRes).uppercase(Locale.ROOT),
            modifier = Modifier.weight(1f).padding(end = 24.dp),
            style = AppTypography.titleMedium.copy(fontSize = 14.sp),
        )
        if (showViewAll) {
            Text(
                text = stringResource(R.string.view_all_saved_colors),
                modifier = Modifier.clickable { navigateToViewAll() },
                style = AppTypography.displaySmall.copy(color = ColorDefaults.actionIconTint),
            )
        }
    }
}
