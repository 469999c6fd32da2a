// Bridge for obfuscated names (com/bumptech/glide/f_2.kt): a lazy list's layout info (Compose's
// LazyListLayoutInfo); k its visible items, q the spacing between items.
package app.compose.internal

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

typealias s_2 = LazyListLayoutInfo

val LazyListLayoutInfo.k: List<LazyListItemInfo> get() = visibleItemsInfo
val LazyListLayoutInfo.q: Int get() = mainAxisItemSpacing
