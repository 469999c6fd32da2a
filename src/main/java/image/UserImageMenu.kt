package image

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.evdarex.diy.R
import kotlinx.coroutines.flow.StateFlow

/** Upload a photo of one's own to see the colour on, or delete the one shown. */
@Composable
fun UserImageMenu(
    state: StateFlow<Uri?>,
    onDeleteClick: () -> Unit,
    onDeleteConfirm: () -> Unit,
    onUploadClick: () -> Unit,
    screenName: String
) {
    val image by state.collectAsState()
    Row {
        TextButton(onClick = onUploadClick) { Text(stringResource(R.string.upload_photo)) }
        if (image != null) TextButton(onClick = onDeleteClick) { Text(stringResource(R.string.delete_image)) }
    }
}
