// Bridges for obfuscated CameraX names (app/serial2/MultiHolder.kt's ImageCapture builder): camera-core's
// ImageCaptureConfig (x0_2: made from an options bundle; y0 the buffer format, z0 the output format, w0
// the flash mode and E0 the screen flash options), ImageInputConfig (y0_2: X1 the input format, Y1 the
// input dynamic range), ImageOutputConfig (z0_2: r validates a config, d2 the target resolution) and
// the use case capture types (r2_2).
package androidx.camera.core.impl

fun x0_2(bundle: OptionsBundle): ImageCaptureConfig = ImageCaptureConfig(bundle)

object x0_2 {
    @JvmField val y0: Config.Option<Int> = ImageCaptureConfig.OPTION_BUFFER_FORMAT
    @JvmField val z0: Config.Option<Int> = ImageCaptureConfig.OPTION_OUTPUT_FORMAT
    @JvmField val w0: Config.Option<Int> = ImageCaptureConfig.OPTION_FLASH_MODE
    @JvmField val E0 = ImageCaptureConfig.OPTION_SCREEN_FLASH
}

object y0_2 {
    @JvmField val X1: Config.Option<Int> = ImageInputConfig.OPTION_INPUT_FORMAT
    @JvmField val Y1 = ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE
}

object z0_2 {
    @JvmStatic
    fun r(config: ImageOutputConfig) = ImageOutputConfig.validateConfig(config)

    @JvmField val d2 = ImageOutputConfig.OPTION_TARGET_RESOLUTION
}

typealias r2_2 = UseCaseConfigFactory.CaptureType
