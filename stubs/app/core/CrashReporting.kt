// Stand-in for the Facebook SDK's crash-report switch (renamed in the callers; no report is sent from
// this build): crash reporting stays off until a caller turns it on.
package app.core

object CrashReporting {
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
