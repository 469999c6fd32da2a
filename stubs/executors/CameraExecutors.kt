package executors

/** Bridge for a renamed library name: CameraX's shared executors. */
object CameraExecutors {
    @JvmStatic
    fun io(): java.util.concurrent.Executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.ioExecutor()
}
