package app.ui.action

import android.support.v4.media.session.LoadingPlaceholder
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import app.theme.AppTypography

/**
 * Content of a browse section card: the uppercase title followed by the section items.
 *
 * @param labelRes The title text for the collection section
 * @param items The items to display
 * @param header Content shown together with the items
 */
@Composable
internal fun ColumnScope.CollectionCard(
    @StringRes labelRes: Int,
    items: List<@Composable () -> Unit>,
    header: @Composable () -> Unit
) {
    // Full width with 10dp horizontal padding; the title adds another 6dp, so it lines up with the
    // 6dp inset of the view-all card.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 16.dp)
    ) {
        Text(
            text = stringResource(labelRes).uppercase(Locale.ROOT),
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .padding(bottom = 16.dp),
            style = AppTypography.labelLarge.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold)
        )
        // The LoadingPlaceholder content is rendered after the items, although the parameter is
        // called header.
        LoadingPlaceholder(items.isEmpty()) {
            items.forEach { it() }
            header()
        }
    }
}
