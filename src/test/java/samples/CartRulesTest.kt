package samples

import androidx.test.core.app.ApplicationProvider
import app.user.session.ReportRepository
import backend.BackendServer
import cart.CartItem
import cart.ColorFilter
import com.evdarex.diy.R
import com.evdarex.diy.service.palette.data.datasource.database.CartDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The cart's rules: the order's limit of colour chips, and the peel-and-stick prices. */
@RunWith(RobolectricTestRunner::class)
class CartRulesTest {
    @Before
    fun setUp() {
        ApplicationProvider.getApplicationContext<android.app.Application>()
        BackendServer.start()
        loadCartModules()
    }

    @After
    fun tearDown() {
        getKoin().get<CartDatabase>().close()
        stopKoin()
        BackendServer.stop()
    }

    private fun cartWith(vararg items: CartItem): SamplesCartViewModel {
        runBlocking { getKoin().get<ReportRepository>().saveSamples(items.toList()) }
        val viewModel = getKoin().get<SamplesCartViewModel>()
        runBlocking { viewModel.refresh() }
        return viewModel
    }

    private fun settle(viewModel: SamplesCartViewModel): SamplesCartUiState {
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        runBlocking { viewModel.refresh() }
        return viewModel.uiState.value
    }

    @Test
    fun anOrderHoldsAtMostTwelveColourChips() {
        val viewModel = cartWith(
            CartItem("SW6001", "Harbor Fog", listOf(ColorFilter.CC), 11, 0),
            CartItem("SW6101", "", listOf(ColorFilter.CC), 1, 0),
        )
        val full = viewModel.uiState.value.cart
        assertEquals(12, full.cartCount)
        assertTrue(full.isNearSampleLimit)

        viewModel.onChipCountChanged("SW6101", 2)
        assertEquals(12, settle(viewModel).cart.cartCount)

        viewModel.onChipCountChanged("SW6001", 10)
        val lowered = settle(viewModel).cart
        assertEquals(11, lowered.cartCount)
        assertFalse(lowered.isNearSampleLimit)

        viewModel.onChipCountChanged("SW6101", 2)
        assertEquals(12, settle(viewModel).cart.cartCount)
    }

    @Test
    fun peelAndStickSamplesCostLessEachFromFourAndChipsAloneAreFree() {
        val three = cartWith(CartItem("SW6001", "", listOf(ColorFilter.CC, ColorFilter.PS), 2, 3)).uiState.value.cart
        assertEquals(11.85, three.total, 0.001)
        assertEquals(R.string.checkout_btn, three.checkoutButtonRes)

        val four = cartWith(CartItem("SW6001", "", listOf(ColorFilter.CC, ColorFilter.PS), 2, 4)).uiState.value.cart
        assertEquals(14.00, four.total, 0.001)

        val chips = cartWith(CartItem("SW6001", "", listOf(ColorFilter.CC, ColorFilter.PS), 2, 0)).uiState.value.cart
        assertEquals(0.0, chips.total, 0.0)
        assertEquals(R.string.order_now_btn, chips.checkoutButtonRes)
    }
}
