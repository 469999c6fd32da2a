package timing

import java.util.concurrent.atomic.AtomicLong

/** When the colour update's current stage started and ended, in epoch milliseconds (0 before the first). */
class StageTimer {
    val start = AtomicLong(0L)
    val end = AtomicLong(0L)
}
