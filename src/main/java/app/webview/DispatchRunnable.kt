package app.webview

import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.i1_2
import androidx.camera.core.impl.x0_2
import androidx.camera.core.impl.z0_2
import androidx.lifecycle.LifecycleOwner
import builders.OptionsBuilder
import camera.CameraProvider
import com.urbanairship.webkit.AirshipWebView
import app.dispatch3.ResultListener
import futures.CameraProviderFuture
import holders.MapHolder
import logs.Logger
import results.ApiResultHandler
import app.coroutines3.MutableState
import support.CameraSettings
import support.LoginSnackbarContinuation
import support.UseCaseGroup

/**
 * The arguments are untyped, and each branch casts them as it needs. Arguments that do not match
 * the type throw ClassCastException when run() is called.
 */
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

            else -> ((target as CameraProviderFuture).get() as CameraProvider).let { cameraProvider ->
                val resultHandler = arg2 as ApiResultHandler
                val cameraConfig = arg1 as MutableState<Any?>
                val builder = OptionsBuilder(12)
                val options = builder.options as i1_2
                options.o(z0_2.h2, resultHandler)
                options.o(x0_2.v0, 0)
                // The configuration is stored before binding, so it stays set even if binding
                // fails.
                cameraConfig.value = builder.build()

                val backCamera = LoginSnackbarContinuation.DEFAULT_BACK_CAMERA
                // Only IllegalStateException and IllegalArgumentException are logged. In those
                // cases arg3 keeps its old value, and any other exception propagates.
                try {
                    // Every earlier binding on this provider is dropped before the back camera is
                    // bound.
                    cameraProvider.unbindAll()
                    (arg3 as MutableState<Any?>).value = cameraProvider.bindToLifecycle(
                        arg4 as LifecycleOwner,
                        backCamera,
                        arg5 as UseCaseGroup,
                        cameraConfig.value as CameraSettings
                    )
                } catch (exc: IllegalStateException) {
                    val log = Logger.tree
                    log.tag("Photo Fragment")
                    log.error(exc, "Error binding camera")
                } catch (exc: IllegalArgumentException) {
                    val log = Logger.tree
                    log.tag("Photo Fragment")
                    log.error(exc, "Error binding camera")
                }
            }
        }
    }
}
