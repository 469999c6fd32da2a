// Stand-ins for the Airship SDK's report sending (Airship is not served here) under the renamed names
// app/core2/ServiceHelper.kt reports a run with: where a report goes, what sent it, and the default
// reporter, which writes it to the log.
package reporting

import timber.log.Timber

fun interface Reporter {
    fun report(data: Map<String, Any?>, source: ReportSource)
}

enum class ReportSource {
    AUTOMATION,
    MANUAL,
}

object ReportDefaults {
    @JvmField
    val DEFAULT = Reporter { data, source -> Timber.tag("Airship").i("Report from %s: %s", source, data) }
}
