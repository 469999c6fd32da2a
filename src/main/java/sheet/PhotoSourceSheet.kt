package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdarex.diy.R

/** Asks where the photo comes from: the camera or the photo library. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoSourceSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onTakePhoto: () -> Unit,
    onChooseFromLibrary: () -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth().padding(16.dp).navigationBarsPadding()) {
            TextButton(onClick = onTakePhoto, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.sheet_take_a_photo))
            }
            TextButton(onClick = onChooseFromLibrary, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.sheet_upload_a_photo))
            }
        }
    }
}
