package app.text

/** Bridge for a renamed name: Compose's TextStyle. */
typealias TextStyle = androidx.compose.ui.text.TextStyle
