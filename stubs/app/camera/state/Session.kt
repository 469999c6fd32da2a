package app.camera.state

/** Bridge for a renamed name: Compose foundation's PagerState (its saver keeps the page, the offset and the page count). */
typealias Session = androidx.compose.foundation.pager.PagerState
