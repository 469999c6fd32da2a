/*
 * Checks that loading promotions keeps the promotion cart in step with the samples cart.
 * loadPromos runs in a coroutine launched on the test's runBlocking scope while a sample is saved
 * through ReportRepository, and the test then polls the promotion cart until it holds exactly that
 * sample. tearDown closes the cart database before stopping Koin.
 */
package app.cart.ui

import app.cart.serialization.PromoCartRepository
import app.user.session.ReportRepository
import cart.CartItem
import cart.ColorFilter
import com.evdarex.diy.service.palette.data.datasource.database.CartDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** The cart promotion's view model, from the application's own Koin modules. */
@RunWith(RobolectricTestRunner::class)
class PromoViewModelTest {
    @After
    fun tearDown() {
        getKoin().get<CartDatabase>().close()
        stopKoin()
    }

    @Test
    fun loadingPromosKeepsThePromoCartInStepWithTheSamplesCart() = runBlocking {
        val promoCart = getKoin().get<PromoCartRepository>()
        // runBlocking waits for its launched children before it returns, so this loading job is
        // cancelled once the carts match.
        val loading = launch { getKoin().get<PromoViewModel>().loadPromos() }
        val sample = CartItem("SW6001", "Harbor Fog", listOf(ColorFilter.CC), 1, 0)
        getKoin().get<ReportRepository>().saveSamples(listOf(sample))

        // Checks every 10 ms for at most 5 seconds. If the carts never match, withTimeout throws
        // and the test fails.
        withTimeout(5_000) { while (promoCart.items != listOf(sample)) delay(10) }
        loading.cancel()
        assertEquals(listOf(sample), promoCart.items)
    }
}
