/*
 * Draws one card section inside the caller's column: a header row with an icon, the uppercased
 * title and, in edit mode, a pencil button, then a box that shows either the summary body or the
 * editable body. showSummary decides both which body appears and whether the pencil is offered.
 */
package app.checkout2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.theme.ColorDefaults
import com.evdarex.diy.R

@Composable
fun ColumnScope.SummaryCardContent(
    icon: Int,
    title: Int,
    isEditable: Boolean,
    showSummary: Boolean,
    onEditClick: () -> Unit,
    summaryContent: @Composable () -> Unit,
    editableContent: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            tint = ColorDefaults.iconTint,
        )
        Text(
            modifier = Modifier,
            text = stringResource(title).uppercase(),
            style = AppTypography.sectionTitle.copy(
                fontSize = 14.sp,
                letterSpacing = 1.sp,
                lineHeight = 20.sp
            )
        )
        // The pencil appears only when the card is editable and not showing the summary; the box
        // takes the row's remaining width through weight, so the icon sits at the right end.
        if (!showSummary && isEditable) {
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.CenterEnd
                ) {
                Icon(
                    painter = painterResource(R.drawable.edit_pencil),
                    contentDescription = "",
                    modifier = Modifier.clickable { onEditClick() }
                )
            }
        }
    }
    // Emitted after the row, so in the caller's column it stacks below the header.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Only one slot is composed at a time, chosen by showSummary.
        if (showSummary) {
            summaryContent.invoke()
        } else {
            editableContent.invoke()
        }
    }
}
