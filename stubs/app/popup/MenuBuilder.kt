// Bridge for a renamed name: Compose foundation's context-menu builder block (the menu's items, built in
// a ContextMenuScope), as app/ui/util/ViewUtilsKt.kt's ConfigurableContent and BoundContent take it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.popup

import androidx.compose.foundation.contextmenu.ContextMenuScope

typealias MenuBuilder = ContextMenuScope.() -> Unit
