package adapters

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import cart.SampleModel
import com.evdarex.diy.R
import theme.AppColors

/** A tap on the sample sheet: the sample it picks, or unpicks when picked. */
typealias SampleAction = SampleModel

/** The sheet's colour chip: picked or not, closed once the cart holds the most chips an order takes. */
@Composable
fun ColorChooser(sample: SampleModel?, onClick: (SampleModel) -> Unit, hasReachedMax: Boolean) =
    SampleOption(sample, onClick, hasReachedMax, false, R.drawable.ic_color_chip_32, R.string.color_chip, R.string.color_chips_measurement)

/** The sheet's peel-and-stick sample, as [ColorChooser] for its own limit. */
@Composable
fun ColorSelectionRow(sample: SampleModel?, onClick: (SampleModel) -> Unit, hasReachedMax: Boolean) =
    SampleOption(sample, onClick, hasReachedMax, true, R.drawable.ic_peel_and_stick, R.string.peel_and_stick, R.string.eight_by_eight_peel_stick_sheets)

@Composable
private fun SampleOption(
    sample: SampleModel?,
    onClick: (SampleModel) -> Unit,
    hasReachedMax: Boolean,
    peelAndStick: Boolean,
    icon: Int,
    title: Int,
    measurement: Int,
) {
    val selected = sample?.isSelected == true
    // With no sample of this kind, or at the limit, it can't be picked; a picked one can still be unpicked.
    val enabled = sample != null && (selected || !hasReachedMax)
    Card(
        Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.4f)
            .selectable(selected, enabled) { sample?.let(onClick) },
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) AppColors.primaryText else AppColors.Divider),
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(32.dp))
            Column(Modifier.weight(1f).padding(horizontal = 16.dp)) {
                Text(stringResource(title), style = AppTypography.bodyLarge, fontWeight = FontWeight.Bold)
                Text(stringResource(measurement), style = AppTypography.bodyMedium)
            }
            if (selected) Icon(painterResource(R.drawable.ic_checkmark), contentDescription = null)
        }
    }
    @Suppress("UNCHECKED_CAST")
    if (hasReachedMax) Card(Modifier.padding(top = 8.dp), content = MaxAllowableWarning(peelAndStick) as @Composable ColumnScope.() -> Unit)
}
