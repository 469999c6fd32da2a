// Stand-in for Crashlytics' middle-out trimming (Crashlytics is not served here) under the renamed name
// app/holder2/ObjectHolder.kt falls back to: a trace over 1024 frames keeps its first and last frames
// and drops the middle.
package fallback

import trimming.StackTraceTrimmer

class FallbackTrimmer(@Suppress("UNUSED_PARAMETER") kind: Int) : StackTraceTrimmer {
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= MAX_FRAMES) return elements
        val head = MAX_FRAMES / 2
        val tail = MAX_FRAMES - head
        return elements.copyOfRange(0, head) + elements.copyOfRange(elements.size - tail, elements.size)
    }

    private companion object {
        const val MAX_FRAMES = 1024
    }
}
