// Stand-in for Crashlytics' report file naming (Crashlytics is not served here) under the renamed name
// androidx/camera/core/impl/n1_2.kt case 15 orders event files with: an event file's name starts with
// "event" and a ten-digit counter, and that part alone orders them.
package files

object FileNames {
    private const val EVENT_FILE_NAME_PREFIX = "event"
    private const val EVENT_COUNTER_WIDTH = 10

    @JvmField
    val prefixLength: Int = EVENT_FILE_NAME_PREFIX.length + EVENT_COUNTER_WIDTH
}
