package app.popup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Stand-in for a renamed Compose name: the items of a context menu, drawn in its popup's column. */
typealias MenuBuilder = @Composable ColumnScope.() -> Unit
