package app.color2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

/** Asks for the camera permission each time [request] turns true, and hands the answer to [onResult]. */
@Composable
fun CameraPermissionRequest(request: MutableState<Boolean>, onResult: (Boolean) -> Unit) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult)
    LaunchedEffect(request.value) {
        if (request.value) {
            request.value = false
            launcher.launch("android.permission.CAMERA")
        }
    }
}
