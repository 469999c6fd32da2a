package app.colordetail

/**
 * The flow adapter's mapping collector (FlowCollectorAdapter's codes 0-28) is SuspendMapper's, case
 * for case; and the colour page's state that its case 0 reads the details of is BottomSheetState.
 */
typealias CollectorWrapper = SuspendMapper

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ScopedEvent<T> = BottomSheetState
