// Stand-in for the Airship SDK's report dispatch (Airship is not served here) under the renamed name
// app/core2/ServiceHelper.kt sends through.
package reports

import reporting.ReportSource
import reporting.Reporter

object ReportDispatch {
    @JvmStatic
    fun send(reporter: Reporter, data: Map<String, Any?>, source: ReportSource) = reporter.report(data, source)
}
