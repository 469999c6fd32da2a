package camerainternal

/** Bridge for renamed library names: CameraX's target and IO config options. */
object TargetOptions {
    @JvmField val targetClassOption = androidx.camera.core.internal.TargetConfig.OPTION_TARGET_CLASS
    @JvmField val targetNameOption = androidx.camera.core.internal.TargetConfig.OPTION_TARGET_NAME
}

object IoOptions {
    @JvmField val ioExecutorOption = androidx.camera.core.internal.IoConfig.OPTION_IO_EXECUTOR
}
