package app.util

import app.colordetail.FlowCollectorAdapter
import cart.CartRepository
import app.coroutines2.CoroutineLambda
import flow.FlowCollector
import flow.InteractionType
import repository.CartRepositoryImpl
import ui.pager.ScopeImpl

class ResultFetcherWrapper(
    val source: CartRepository
) {

    /**
     * Builds the same collector as SessionRequestRunner, but passes 7 to the adapter and wraps it
     * through InteractionType.
     */
    suspend fun fetchResult(): Any? {
        // 11 selects which body the shared lambda class runs
        val cartFlow: FlowCollector = ScopeImpl(CoroutineLambda(source as CartRepositoryImpl, null, 11))
        return InteractionType.wrap(FlowCollectorAdapter(cartFlow, 7))
    }
}
