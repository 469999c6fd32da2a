// Stand-in for a CameraX internal (a capture use case's rotation bookkeeping; app/holder/TaggedHolder.kt
// rechecks it): a rotation change waits in pending; when it differs from the rotation now in use the
// use case is refreshed.
package app.support

import java.util.concurrent.atomic.AtomicReference

class ImageCaptureUseCase(private val rotation: () -> Int, private val onRefresh: () -> Unit) {
    val pending = AtomicReference<Int?>(null)

    fun currentRotation(): Int = rotation()

    fun refresh() = onRefresh()
}
