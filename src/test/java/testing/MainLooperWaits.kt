package testing

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds, for at most ten seconds (work that view models start on other threads). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}
