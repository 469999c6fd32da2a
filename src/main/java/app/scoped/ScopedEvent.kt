package app.scoped

/** The colour page's sheet state as app/colordetail/ScreenLambda.kt names it (its last case). */
typealias ScopedEvent = app.colordetail.BottomSheetState
