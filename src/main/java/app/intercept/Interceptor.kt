package app.intercept

/** Shortens a stack trace whose frames repeat. */
interface Interceptor {
    fun collapseRepeatedFrames(frames: Array<StackTraceElement?>): Array<StackTraceElement?>
}
