package app.ui.compose

import app.camera.state.PagerScope
import app.coroutines3.Composer
import app.coroutines3.IntState
import app.functions.SuspendFunction2

/**
 * Pager page content: draws the carousel item for the page, then reports the page index.
 */
class PagerPageContent(
    val items: List<FeatureCarouselItem>,
    val style: IntState,
    val onPageChanged: Function1<Int, Unit>
) : SuspendFunction2<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // page indexes items directly, so it must lie within 0 until items.size or this throws.
        com.bumptech.glide.d_2.c(
            items[page].title,
            items[page].subTitle,
            items[page].image,
            style,
            composer,
            3072
        )
        // Called on every run of this content, so the same index may be reported repeatedly.
        onPageChanged(page)
    }
}
