package app.activity.result

import kotlin.random.Random

/**
 * The highest result is 0x7ffeffff + 0x10000 = 0x7fffffff, so the sum never overflows to a
 * negative code.
 */
object RequestCodeProvider: () -> Int{
    // Random request code in [0x10000, Int.MAX_VALUE]
    override fun invoke() = Random.nextInt(0x7fff0000) + 0x10000
}
