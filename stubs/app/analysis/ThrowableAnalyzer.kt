// Stand-in for the Facebook SDK's crash analysis (renamed in the callers): notes which features a
// failure came from; here it logs the failure.
package app.analysis

import android.util.Log

object ThrowableAnalyzer {
    @JvmStatic
    fun analyze(throwable: Throwable) {
        Log.w("ThrowableAnalyzer", "Failure caught by the crash shield", throwable)
    }
}
