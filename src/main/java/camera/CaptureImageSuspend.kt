package camera

import android.content.Context
import androidx.compose.runtime.MutableState
import app.holder3.TypedHolder
import app.support.ImageCaptureUseCase
import app.ui.util3.Idle
import app.util6.MultiHolder
import java.io.File
import java.util.concurrent.ExecutorService

class CaptureImageSuspend(
        private val captureStatus: MutableState<Idle>,
        private val context: Context,
        private val imageCapture: MutableState<ImageCaptureUseCase?>,
        private val executor: ExecutorService?,
        private val onSuccess: (File) -> Unit,
        private val onError: (Throwable) -> Unit
) :
        () -> Unit {

    override fun invoke() {
        // The status is reset to Idle at the start of every capture.
        captureStatus.value = Idle
        // Throws NullPointerException when no executor was supplied.
        val captureExecutor = executor!!
        // The fixed file name means each capture overwrites the previous photo.
        val photoFile =  File(context.filesDir,
            "colorExpert-CAMERAX_CAPTURE.jpg")
        val metaData = MultiHolder(
            photoFile)

        // With no use case bound, nothing is captured and neither callback fires.
        imageCapture.value?.takePicture(metaData, captureExecutor, TypedHolder(
            onSuccess, photoFile, onError))
    }
}
