package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import app.runtime.composeValue

/** Bridge for a renamed name: rememberPagerState(pageCount), with the composer passed by hand. */
object PagerStates {
    @JvmStatic
    fun rememberPager(pageCount: () -> Int, composer: Composer): PagerState = composeValue(composer) { rememberPagerState(pageCount = pageCount) }
}
