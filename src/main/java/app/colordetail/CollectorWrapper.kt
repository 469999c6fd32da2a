package app.colordetail

/** The flow adapter's mapping collector (FlowCollectorAdapter's codes 0-28) is SuspendMapper's, case for case. */
typealias CollectorWrapper = SuspendMapper
