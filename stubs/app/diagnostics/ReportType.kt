// Stand-in for the Facebook SDK's instrument report types (renamed in the callers).
package app.diagnostics

enum class ReportType { CrashShield }
