package app.support

import java.util.concurrent.atomic.AtomicReference

/** An image capture whose [pending] target rotation is applied by [refresh] when it differs from [currentRotation]. */
interface ImageCaptureUseCase {
    val pending: AtomicReference<Int?>

    fun currentRotation(): Int

    fun refresh()
}
