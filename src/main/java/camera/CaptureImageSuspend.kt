/*
 * Captures one photo through CameraX into a fixed file in app storage and reports the file or the
 * error through the supplied callbacks, run as a no-argument function object.
 */
package camera

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.ui.util3.Idle
import java.io.File
import java.util.concurrent.ExecutorService

class CaptureImageSuspend(
        private val captureStatus: MutableState<Idle>,
        private val context: Context,
        private val imageCapture: MutableState<ImageCapture?>,
        private val executor: ExecutorService?,
        private val onSuccess: (File) -> Unit,
        private val onError: (Throwable) -> Unit
) :
        () -> Unit {

    override fun invoke() {
        captureStatus.value = Idle
        // The executor must be non-null here, or !! throws NullPointerException before any capture
        // starts.
        val captureExecutor = executor!!
        // The file name is fixed, so each capture overwrites the previous photo.
        val photoFile =  File(context.filesDir,
            "colorExpert-CAMERAX_CAPTURE.jpg")
        val metaData = ImageCapture.OutputFileOptions.Builder(
            photoFile).build()

        // If no ImageCapture is set, nothing is taken and neither callback runs; CameraX calls the
        // callbacks on captureExecutor.
        imageCapture.value?.takePicture(metaData, captureExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                onSuccess(photoFile)
            }

            override fun onError(exception: ImageCaptureException) {
                this@CaptureImageSuspend.onError(exception)
            }
        })
    }
}
