/*
 * Checks CartRepository as Koin builds it from dataModule over Robolectric's application context,
 * with the Room UserDatabase behind it. Koin starts in setUp. In tearDown the database is closed
 * before Koin stops. One test reads the User table with raw SQL to see exactly what the repository
 * wrote. The others cover ColorUpdateViewModel2 reading the stored flag and the profile's commerce
 * id surviving updateState until fetchDashboardData.
 */
package app.session5

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.colorupdate.ColorUpdateViewModel2
import app.colorupdate.State
import app.commerce.UserProfile
import app.repository.CartRepository
import com.evdarex.diy.service.user.data.dataModule
import com.evdarex.diy.service.user.data.database.model.UserDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionControllerTest {
    private lateinit var store: CartRepository

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Context>())
            modules(dataModule)
        }
        store = getKoin().get()
    }

    @After
    fun tearDown() {
        // Closed while Koin can still supply it; after stopKoin it can no longer be looked up.
        getKoin().get<UserDatabase>().close()
        stopKoin()
    }

    private fun userRows(): List<Pair<Boolean, Boolean>> = runBlocking {
        // Runs a read-only query outside a transaction and collects each row's two columns as a
        // pair.
        performSuspending(getKoin().get<UserDatabase>(), true, false) { connection ->
            connection.prepare("SELECT isVisible, isEnabled FROM User").use { statement ->
                buildList { while (statement.step()) add(statement.getBoolean(0) to statement.getBoolean(1)) }
            }
        }
    }

    @Test
    fun flagsLiveInOneUserRow() = runBlocking {
        store.setVisible(true)
        store.setEnabled(true)
        store.setVisible(false)
        // Three writes leave a single row. The later setVisible(false) overwrote the first value
        // and left the enabled flag true.
        assertEquals(listOf(false to true), userRows())
    }

    @Test
    fun theQaDashboardsFirstColourRowReadsTheStoredFlag() {
        runBlocking { store.setEnabled(true) }
        val viewModel = ColorUpdateViewModel2(store)
        val deadline = System.currentTimeMillis() + 5_000
        // The state may arrive after construction, so the loop idles the main looper and polls for
        // up to five seconds.
        while (viewModel.uiState.value != State(true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Asserted after the loop so a timeout fails showing the last state.
        assertEquals(State(true), viewModel.uiState.value)
    }

    @Test
    fun profileKeepsItsCommerceIdUntilSignOut() = runBlocking {
        store.setTitle("C-100")
        // The profile carries "other", but the commerce id set by setTitle is kept, while the
        // email is taken from the profile.
        store.updateState(UserProfile(uid = "u1", email = "ada@example.com", commerceId = "other"))
        assertEquals("C-100", store.state.value?.commerceId)
        assertEquals("ada@example.com", store.state.value?.email)
        assertEquals("C-100", store.getChapterId())

        store.fetchDashboardData()
        // fetchDashboardData clears the profile, and the stored title then reads as an empty
        // string.
        assertNull(store.state.value)
        assertEquals("", store.getTitle())
    }
}
