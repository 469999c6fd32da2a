// Stand-in for the Facebook SDK's instrument reports (renamed in the callers): a report is kept in
// memory here, as no report is sent from this build.
package app.reports

import app.diagnostics.ReportType

class ReportManager private constructor(val throwable: Throwable, val type: ReportType) {
    fun save() {
        saved.add(this)
    }

    companion object {
        /** The reports saved so far. */
        @JvmField
        val saved: MutableList<ReportManager> = java.util.Collections.synchronizedList(ArrayList())

        @JvmStatic
        fun create(throwable: Throwable, type: ReportType): ReportManager = ReportManager(throwable, type)
    }
}
