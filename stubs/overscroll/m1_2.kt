package overscroll

/** Bridge for an obfuscated name: Compose's ScrollState (a scrollable column's position). */
typealias m1_2 = androidx.compose.foundation.ScrollState
