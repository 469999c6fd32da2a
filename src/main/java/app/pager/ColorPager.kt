package app.pager

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A pager of [pages], one at a time, opening on [selectedIndex] (kept within the pages). */
@Composable
fun ColorPager(selectedIndex: Int, modifier: Modifier = Modifier, pages: List<@Composable () -> Unit>) {
    val state = rememberPagerState(selectedIndex.coerceIn(0, (pages.size - 1).coerceAtLeast(0))) { pages.size }
    HorizontalPager(state, modifier) { page -> pages[page]() }
}
