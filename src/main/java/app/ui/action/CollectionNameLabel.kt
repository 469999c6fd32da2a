/*
 * Renders a single centred string resource for the view-all call-to-action card.
 * ViewAllCollectionsButton places it inside its Card, and the ColumnScope receiver limits calls to
 * column content such as that Card's.
 */
package app.ui.action

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

/**
 * Label shown inside the view-all call-to-action card.
 */
@Composable
internal fun ColumnScope.CollectionNameLabel(@StringRes labelRes: Int) {
    // fillMaxWidth with Center alignment centres the text across the full card width, inside 12dp
    // of padding.
    Box(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(labelRes),
            style = AppTypography.labelMedium.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}
