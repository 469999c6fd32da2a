// Bridge for a renamed Facebook SDK lambda: picks the instrument reports of one kind by their file
// names (kind 3: the crash reports, named with InstrumentUtility's crash prefix), as
// app/util5/AppUtils.kt's sendCrashReports lists them.
package platform

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

class ReportFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = when (kind) {
        3 -> name.startsWith(InstrumentUtility.CRASH_REPORT_PREFIX) && name.endsWith(".json")
        else -> false
    }
}
