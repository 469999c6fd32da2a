// Bridge for obfuscated names (com/bumptech/glide/f_2.kt): a lazy list's item info (Compose's
// LazyListItemInfo), m its size along the main axis.
package l1

import androidx.compose.foundation.lazy.LazyListItemInfo

typealias t_2 = LazyListItemInfo

val LazyListItemInfo.m: Int get() = size
