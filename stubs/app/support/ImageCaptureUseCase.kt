// Stand-in for CameraX's image capture as the holder reads it (its pending rotation is internal to the library), written from app/holder/TaggedHolder.kt's calls.
package app.support

import java.util.concurrent.atomic.AtomicReference

/** An image capture whose [pending] target rotation is applied by [refresh] when it differs from [currentRotation]. */
interface ImageCaptureUseCase {
    val pending: AtomicReference<Int?>

    fun currentRotation(): Int

    fun refresh()
}
