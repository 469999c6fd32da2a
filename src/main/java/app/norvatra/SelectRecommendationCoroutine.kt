package app.norvatra

import kotlinx.coroutines.CoroutineScope
import qx.RecommendationsViewModel
import kotlin.coroutines.Continuation

/** Shows the recommendation at [index] (the recommendations pager's page) as the screen's colour. */
class SelectRecommendationCoroutine(val viewModel: RecommendationsViewModel, val index: Int, val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onPagerScrolled(index)
}
