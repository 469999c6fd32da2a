package quirks

/** Bridge for a renamed library name: CameraX camera2's device quirks. */
object QuirkRegistry {
    @JvmStatic
    val instance: androidx.camera.core.impl.Quirks
        get() = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll()
}
