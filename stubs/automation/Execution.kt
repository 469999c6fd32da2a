// Stand-ins for the Airship SDK's automation execution (Airship is not served here) under the renamed
// names app/core2/ServiceHelper.kt runs a schedule with: what the run was started with, and its result.
package automation

class ExecutionContext(@JvmField val reportingEnabled: Boolean)

enum class ExecutionResult {
    FINISHED,
    CANCEL,
    RETRY,
}
