/*
 * Remembers which source objects have failed and, when crash reporting is on, analyzes the
 * throwable and saves a CrashShield report.
 */
package app.belvera

import app.analysis.ThrowableAnalyzer
import app.core.CrashReporting
import app.diagnostics.ReportType
import app.reports.ReportManager
import java.util.Collections
import java.util.WeakHashMap

object BelveRa {
    var enabled = false
    /**
     * Weak keys let tracked sources be collected, after which isTracked returns false for them.
     */
    val trackedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>()) as MutableSet<Any>
    fun report(throwable: Throwable, source: Any) {
        if (!enabled) return
        trackedObjects.add(source)
        if (CrashReporting.isEnabled()) {
            ThrowableAnalyzer.analyze(throwable)
            ReportManager.create(throwable, ReportType.CrashShield).save()
        }
    }

    fun isTracked(source: Any): Boolean = trackedObjects.contains(source)
}
