/*
 * Checks which NotificationStyle CheckoutErrorMapper returns for each kind of checkout error. A
 * single AppCheckStore links the mapper to an ApiErrorHandler: the handler counts HTTP errors in a
 * row into it, and the mapper reads it to choose between OK and Try again for a server error.
 * Before each test the shadow connectivity manager gives the active network internet access. With
 * no network, the mapper answers noConnection even for an error that otherwise maps to
 * maxOrderCount.
 */
package palette

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.build.BuildTypeChecker
import app.build.NetworkAvailability
import app.checkout2.CheckoutPair
import app.nav.deeplink.DeepLinkNavigator
import app.order.ApiErrorHandler
import app.order.AppCheckStore
import com.evdarex.diy.R
import com.evdarex.diy.core.data.retrofit.ServiceCallError
import com.evdarex.diy.service.order.domain.DuplicateOrderSubmitException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import state.NotificationStyle

/** Which dialog a checkout error shows; server errors offer a retry once four come in a row. */
@RunWith(RobolectricTestRunner::class)
class CheckoutErrorMapperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shared by orderCalls and mapper, so errors counted by one decide the other's button.
     */
    private val retries = AppCheckStore()
    /**
     * Only retryState is supplied, so handleApiResult runs the interface's own counting.
     */
    private val orderCalls = object : ApiErrorHandler { override val retryState = retries }
    /**
     * The DeepLinkNavigator is built on a "test" preferences file and its editor.
     */
    private val mapper = CheckoutErrorMapper(
        NetworkAvailability(app),
        BuildTypeChecker(),
        CheckoutPair(null, DeepLinkNavigator(app.getSharedPreferences("test", 0), app.getSharedPreferences("test", 0).edit())),
        retries,
    )

    @org.junit.Before
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network internet access, which NetworkAvailability reads.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @org.junit.After
    fun tearDown() = stopKoin()

    @Test
    fun serverErrorsOfferARetryFromTheFourthInARow() {
        val serverError = ServiceCallError(503, "unavailable")
        // After three errors in a row, the dialog keeps the server subtitle with only OK.
        repeat(3) { orderCalls.handleApiResult(HttpErrorResult(503, "unavailable")) }
        assertEquals(R.string.checkout_server_error_subtitle, mapper.mapError(serverError)?.subtitle)
        assertEquals(R.string.ok, mapper.mapError(serverError)?.posButtonLabel)

        orderCalls.handleApiResult(HttpErrorResult(503, "unavailable"))
        // The fourth error in a row switches the button to Try again, and the count reads 0
        // afterwards, so the count has been reset.
        assertEquals(R.string.try_again, mapper.mapError(serverError)?.posButtonLabel)
        assertEquals(0, retries.retryCount.value)

        repeat(3) { orderCalls.handleApiResult(HttpErrorResult(503, "unavailable")) }
        // A success after three errors resets the count to 0 without a retry being offered.
        orderCalls.handleApiResult(SuccessResult(Unit))
        assertEquals(0, retries.retryCount.value)
    }

    @Test
    fun eachErrorHasItsDialog() {
        assertEquals(NotificationStyle.maxOrderCount, mapper.mapError(ServiceCallError(400, "MAX_ORDER_COUNT reached")))
        // A duplicate submit maps to null: no dialog.
        assertNull(mapper.mapError(DuplicateOrderSubmitException()))
        assertEquals(NotificationStyle.genericError, mapper.mapError(IllegalStateException()))

        // With every network removed, the connection check wins over the error's own kind.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        assertEquals(NotificationStyle.noConnection, mapper.mapError(ServiceCallError(400, "MAX_ORDER_COUNT reached")))
    }
}
