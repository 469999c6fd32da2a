// Bridge for a renamed Facebook SDK lambda: the callback of sending instrument reports (kind 1: the
// crash reports app/util5/AppUtils.kt's sendCrashReports sent), which clears the sent reports once the
// request succeeded.
package callbacks

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData

class ReportCallback(private val kind: Int, private val reports: List<InstrumentData>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (kind == 1 && response.error == null && response.jsonObject?.optBoolean("success") == true) {
            reports.forEach { it.clear() }
        }
    }
}
