/*
 * Defers one of three calls into a Runnable whose untyped fields are cast by position when it
 * runs, with type choosing the call. Type 0 hands target and five nullable strings to
 * AirshipWebView.c, and type 1 calls putEntry on a MapHolder. Any other value waits on a
 * camera-provider future, stores a newly built ImageCapture in one MutableState, binds it with
 * another use case to the back camera, and stores the result in a second MutableState. A field
 * whose runtime type does not match its branch makes run throw ClassCastException.
 */
package app.webview

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraInternal as e0_2
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.processing.SurfaceEdge as ResultListener
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.lifecycle.LifecycleOwner
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import com.google.common.util.concurrent.ListenableFuture
import com.urbanairship.webkit.AirshipWebView
import holders.MapHolder
import timber.log.Timber

class DispatchRunnable(val target: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?, val arg5: Any?, val type: Int) : Runnable {
    override fun run() {
        // type selects which deferred call runs; any other value binds the back camera
        when (type) {
            0 -> AirshipWebView.c(
                target as AirshipWebView,
                arg1 as String?,
                arg2 as String?,
                arg3 as String?,
                arg4 as String?,
                arg5 as String?
            )

            1 -> (target as MapHolder).putEntry(
                arg1 as e0_2,
                arg2 as e0_2,
                arg3 as ResultListener,
                arg4 as ResultListener,
                arg5 as MutableMap.MutableEntry<*, *>
            )

            else -> ((target as ListenableFuture<*>).get() as ProcessCameraProvider).let { cameraProvider ->
                val resultHandler = arg2 as ResolutionSelector
                // arg1 receives the built ImageCapture at once, so it is set even when binding
                // below fails.
                val cameraConfig = arg1 as MutableState<Any?>
                val builder = ImageCapture.Builder()
                val options = builder.mutableConfig
                options.insertOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR, resultHandler)
                options.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, 0)
                cameraConfig.value = builder.build()

                val backCamera = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    // Unbinding everything first leaves the provider holding only the two use
                    // cases bound next.
                    cameraProvider.unbindAll()
                    (arg3 as MutableState<Any?>).value = cameraProvider.bindToLifecycle(
                        arg4 as LifecycleOwner,
                        backCamera,
                        arg5 as UseCase,
                        cameraConfig.value as UseCase
                    )
                } catch (exc: IllegalStateException) {
                    // Only these two exception types are caught and logged, and on either one arg3
                    // keeps its previous value.
                    val log = Timber.Forest
                    log.tag("Photo Fragment")
                    log.e(exc, "Error binding camera")
                } catch (exc: IllegalArgumentException) {
                    val log = Timber.Forest
                    log.tag("Photo Fragment")
                    log.e(exc, "Error binding camera")
                }
            }
        }
    }
}
