// Stand-in for an SDK's timed record (renamed in androidx/camera/core/impl/n1_2.kt case 13, which orders
// them newest first): when it was written, if known.
package records

class TimedRecord(@JvmField val timestamp: Long?)
