package app.util

import app.colordetail.FlowCollectorAdapter
import cart.CartRepository
import app.coroutines2.CoroutineLambda
import flow.FlowCollector
import repository.CartRepositoryImpl
import ui.pager.ScopeImpl

class SessionRequestRunner(
    val source: CartRepository
) : FlowProvider {

    /**
     * Throws ClassCastException unless source is a CartRepositoryImpl; the adapter gets 6, where
     * ResultFetcherWrapper passes 7.
     */
    override suspend fun fetchFlow(): FlowCollectorAdapter {
        // 11 selects which body the shared lambda class runs
        val cartFlow: FlowCollector = ScopeImpl(CoroutineLambda(source as CartRepositoryImpl, null, 11))
        return FlowCollectorAdapter(cartFlow, 6)
    }
}
