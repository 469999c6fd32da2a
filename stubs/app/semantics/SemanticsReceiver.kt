package app.semantics

/** Bridge for a renamed library name: Compose's SemanticsPropertyReceiver. */
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
