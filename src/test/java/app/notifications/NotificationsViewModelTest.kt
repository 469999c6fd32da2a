/*
 * Checks NotificationsViewModel over a VoucherRepository backed by Robolectric shared preferences,
 * with a tracker that records screen names. Each test builds the view model, which logs one screen
 * view when constructed. It then drives the view model through the marketing setter or through
 * NotificationToggleCoroutine on its scope. The main looper is idled before the state is read so
 * queued work has run.
 */
package app.notifications

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.analytics.ScreenViewParams
import app.tracking.ResourceProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import vouchers.VoucherRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsViewModelTest {
    /**
     * Preferences the repository reads and writes. A second view model on the same repository sees
     * what the first stored.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    private val screens = mutableListOf<String>()
    /**
     * Records each logged screen name so the test can check what construction logs.
     */
    private val tracker = object : ResourceProvider {
        override fun logScreenView(params: ScreenViewParams) { screens += params.screenName }
    }

    private fun state(vm: NotificationsViewModel) = vm.state.value as NotificationState

    private fun permission(vm: NotificationsViewModel, granted: Boolean) {
        // NotificationToggleCoroutine is given the granted flag and the view model whose state it
        // changes.
        k50.c0.A(vm.viewModelScope, null, null, NotificationToggleCoroutine(granted, vm, null), 3)
        // Lets queued main-looper work run so the state below reflects the permission change.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun marketingSwitchIsKeptAndShown() = runBlocking {
        val repository = VoucherRepository(prefs)
        val vm = NotificationsViewModel(repository, tracker)
        assertEquals(listOf("Account - Notifications"), screens)
        // Fresh preferences start with both values true.
        assertEquals(NotificationState(true, true), state(vm))

        vm.setMarketingEnabled(false)
        ShadowLooper.idleMainLooper()
        assertFalse(repository.settings.isMarketingEnabled())
        // A new view model over the same repository reads the stored off value, so the choice
        // outlives the view model that made it.
        assertEquals(NotificationState(true, false), state(NotificationsViewModel(repository, tracker)))
    }

    @Test
    fun devicePermissionDrivesTheSwitch() {
        val repository = VoucherRepository(prefs)
        val vm = NotificationsViewModel(repository, tracker)
        // Revoked while marketing is on: marketing goes off with it.
        permission(vm, false)
        assertEquals(NotificationState(false, false), state(vm))
        // The revocation is written through to the repository, not only shown.
        assertFalse(repository.settings.isMarketingEnabled())
        // Granted again while the screen showed none: marketing comes back on.
        permission(vm, true)
        assertEquals(NotificationState(true, true), state(vm))
    }
}
