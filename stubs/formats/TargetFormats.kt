package formats

/** Bridge for a renamed library name: CameraX's TargetUtils.getHumanReadableName. */
object TargetFormats {
    @JvmStatic
    fun describe(targets: Int): String = androidx.camera.core.processing.TargetUtils.getHumanReadableName(targets)
}
