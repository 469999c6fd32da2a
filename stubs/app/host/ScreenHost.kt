package app.host

/**
 * Bridge for a renamed name: the ComposeView a fragment's screen is composed in
 * (app/colordetail/ScreenLambda.kt takes it as the screen's host and navigates through it).
 */
typealias ScreenHost = androidx.compose.ui.platform.ComposeView
