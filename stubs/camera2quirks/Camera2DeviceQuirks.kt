package camera2quirks

/** Bridge for a renamed library name: CameraX camera2's device quirks. */
object Camera2DeviceQuirks {
    @JvmStatic
    val quirks: androidx.camera.core.impl.Quirks
        get() = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll()
}
