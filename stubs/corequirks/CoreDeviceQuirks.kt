package corequirks

/** Bridge for a renamed library name: CameraX core's device quirks. */
object CoreDeviceQuirks {
    @JvmStatic
    val quirks: androidx.camera.core.impl.Quirks
        get() = androidx.camera.core.internal.compat.quirk.DeviceQuirks.getAll()
}
