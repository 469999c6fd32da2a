package j1

import androidx.compose.foundation.layout.RowScope

/** Bridge for an obfuscated name: Compose foundation's RowScope, the scope of a button's or top bar's content (unnamed/CartButtonContent.kt). */
typealias n1_2 = RowScope
