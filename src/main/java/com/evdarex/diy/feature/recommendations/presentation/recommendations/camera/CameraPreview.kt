package com.evdarex.diy.feature.recommendations.presentation.recommendations.camera

import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.checkout2.appScope
import app.color2.DialogData
import camera.CaptureImageSuspend
import camera.CarouselViewModel
import camera.LifecycleListenerCoroutine
import app.ui.util3.Idle
import java.util.concurrent.Executors
import photos.processAndConfirm
import com.evdarex.diy.R
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel

/**
 * The camera's live picture (4:3) and its shutter. The photo is saved to the app's files and goes
 * to the screen's view model; a photo that cannot be taken or saved (no camera bound) shows the
 * error dialog through [onError].
 */
@Composable
fun CameraPreview(fetchStatus: MutableState<Status?>, onLogAnalytics: (String) -> Unit, onError: (DialogData) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val viewModel = koinViewModel<CarouselViewModel>(scope = appScope())
    val previewView = remember { PreviewView(context) }
    // The shutter's use case: the first commit's binding (LifecycleListenerCoroutine) builds it once
    // the camera is open, and the capture step reads it from here.
    val imageCapture = remember { mutableStateOf<ImageCapture?>(null) }
    val camera = remember { mutableStateOf<Camera?>(null) }
    val executor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(executor) { onDispose { executor.shutdown() } }
    // The shutter: the first commit's capture step saves the photo to the app's files.
    val takePhoto = remember {
        CaptureImageSuspend(mutableStateOf(Idle), context, imageCapture, executor, onSuccess = { file ->
            fetchStatus.value = Status.Captured(file)
            viewModel.processAndConfirm(file)
        }, onError = {
            fetchStatus.value = null
            onError(DialogData())
        })
    }

    // The back camera, bound for as long as the screen's lifecycle runs, with the 4:3 preview.
    LaunchedEffect(lifecycleOwner) {
        val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
        val resolution = ResolutionSelector.Builder().setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY).build()
        val bind = LifecycleListenerCoroutine(ProcessCameraProvider.getInstance(context), context, imageCapture, resolution, camera, lifecycleOwner, preview, null)
        (bind as suspend CoroutineScope.() -> Unit)(this)
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxWidth().aspectRatio(3f / 4f))
        Box(Modifier.padding(24.dp)) {
            IconButton(
                onClick = {
                    onLogAnalytics("take_photo")
                    fetchStatus.value = Status.Capturing
                    takePhoto()
                },
                modifier = Modifier.size(72.dp),
            ) {
                Icon(painterResource(R.drawable.ic_camera), contentDescription = stringResource(R.string.take_photo), tint = Color.White)
            }
        }
    }
}
