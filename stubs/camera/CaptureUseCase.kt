// Bridge for renamed library names (app/serial2/MultiHolder.kt): CameraX's ImageCapture, made from its
// config (its constructor is package-private: androidx.camera.core.ImageCaptures), and the default HDR
// dynamic range.
package camera

import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.ImageCaptureConfig

typealias CaptureUseCase = androidx.camera.core.ImageCapture

fun CaptureUseCase(config: androidx.camera.core.impl.UseCaseConfig<*>): CaptureUseCase =
    androidx.camera.core.ImageCaptures.create(config as ImageCaptureConfig)

object DynamicRangeValues {
    @JvmField
    val defaultHdr: DynamicRange = DynamicRange.HDR_UNSPECIFIED_10_BIT
}
