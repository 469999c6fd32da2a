package sheet

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evdarex.diy.R
import model.ColorModel

/** Opens the sheet about the colour's light reflectance value. */
@Composable
fun ColorSheetButtons(color: ColorModel, onShowSheet: () -> Unit, onHideSheet: () -> Unit) {
    Row {
        if (color.lrv.isNotEmpty()) TextButton(onClick = onShowSheet) { Text(stringResource(R.string.lrv_sheet_header)) }
    }
}
