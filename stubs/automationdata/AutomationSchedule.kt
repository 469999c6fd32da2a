// Stand-in for the Airship SDK's automation schedule (Airship is not served here) under the renamed name
// app/core2/ServiceHelper.kt reports: the schedule's metadata.
package automationdata

class AutomationSchedule(private val metadata: Metadata) {
    fun metadata(): Metadata = metadata

    class Metadata(@JvmField val data: Map<String, Any?>)
}
