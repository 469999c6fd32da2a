package platform

/** Bridge for a renamed name: Compose UI's ComposeView, the view a fragment's screen is composed in. */
typealias ComposeHostView = androidx.compose.ui.platform.ComposeView
