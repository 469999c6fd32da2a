// Stand-ins for CameraX's still-capture internals (package-private in CameraX) under the names
// app/holder2/ObjectHolder.kt gives them: a capture in flight (what marks it done and where its errors
// go), the pipeline's error callbacks, and one capture's failure.
package app.holder2

import androidx.camera.core.ImageCaptureException
import androidx.core.util.Consumer
import capture.ErrorDispatcher
import kotlinx.coroutines.CompletableJob

class CaptureTask(@JvmField val tracker: CompletableJob, @JvmField val errorDispatcher: ErrorDispatcher)

class CaptureCallbacks(@JvmField val errorConsumer: Consumer<CaptureFailure>)

class CaptureFailure(@JvmField val requestId: Int, @JvmField val exception: ImageCaptureException)
