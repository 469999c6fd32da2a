package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import app.runtime.callComposable

/** Bridge for a renamed name: rememberPagerState(pageCount), with the composer passed by hand. */
object PagerStates {
    @JvmStatic
    fun rememberPager(pageCount: () -> Int, composer: Composer): PagerState = callComposable(composer) { rememberPagerState(pageCount = pageCount) }
}
