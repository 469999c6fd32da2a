package app.platform

/** Bridge for a renamed library name: Compose UI's ComposeView, the view a fragment's screen is composed in. */
typealias ComposeHostView = androidx.compose.ui.platform.ComposeView
