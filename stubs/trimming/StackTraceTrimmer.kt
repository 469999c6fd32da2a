// Stand-in for Crashlytics' stack trace trimming strategy (Crashlytics is not served here) under the
// renamed name app/holder2/ObjectHolder.kt implements and calls.
package trimming

interface StackTraceTrimmer {
    fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
