/*
 * Runs SavedColorSyncWorker through WorkManager, or SavedColorRepository.syncSavedColors directly.
 * Koin overrides take the token and sign-in state from the test's mutable fields, and ColorApi
 * reads the account side back. Local favourites carry a pending remote action until a successful
 * sync sends them, so each case checks both the local rows and the account. Each test starts with
 * the unique sync work cancelled, and tearDown clears WorkManagerImpl's delegate.
 */
package app.favorites

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.action.EditAction
import app.credentials.AccountService
import app.sync.model.StateStore
import app.sync.model.SyncedSaveColorQAData
import backend.BackendServer
import colorapi.ColorApi
import colorsource.ColorSource
import com.evdarex.diy.service.authentication.data.SessionDelayable
import com.evdarex.diy.service.colors.data.datasource.worker.SavedColorSyncWorker
import com.evdarex.diy.service.favorites.data.api.models.BatchSaveColor
import com.evdarex.diy.service.favorites.data.api.models.BatchSaveColorsRequest
import com.evdarex.diy.service.favorites.data.database.SavedColorsDatabase
import app.api.result.SuccessResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.result.Failure
import savedcolors.SavedColorRepository

/** The saved colours' account sync, run by its worker under the application, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SavedColorSyncTest {
    /**
     * WorkManager.getInstance needs this context.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Read on every getToken call by the session override and by onAccount, so a test sets it
     * before syncing.
     */
    private var token = "token-of-ada"
    /**
     * Both AccountService answers read it on each call, so changing it mid-test takes effect at
     * once.
     */
    private var signedIn = true

    @Before
    fun setUp() {
        BackendServer.start()
        // Loaded over the application's modules, so these SessionDelayable and AccountService
        // bindings replace theirs.
        loadKoinModules(module {
            // The sign-in service's session and token, and whether a user is signed in (the Gigya
            // SDK is a stand-in here).
            single<SessionDelayable> { object : SessionDelayable { override suspend fun getToken(expiry: Long) = token } }
            single<AccountService> {
                object : AccountService {
                    override suspend fun isLoggedIn() = signedIn
                    override fun isSessionActive() = signedIn
                }
            }
        })
        // Only the runs below sync.
        WorkManager.getInstance(app).cancelUniqueWork("SavedColorSyncWorker").result.get()
    }

    @After
    fun tearDown() {
        // The database is closed while Koin can still hand it out.
        getKoin().get<SavedColorsDatabase>().close()
        stopKoin()
        // Clears the static WorkManager instance, so the next test's getInstance does not return
        // this test's instance.
        WorkManagerImpl.setDelegate(null)
        BackendServer.stop()
    }

    private val colors get() = getKoin().get<ColorSource>()

    /**
     * Gives the colours the account holds, one colour number per entry. Sorting makes the
     * comparison ignore the server's order, and the cast fails the test on any other result.
     */
    private fun onAccount(): List<String> = runBlocking {
        val answer = getKoin().get<ColorApi>().getSavedColors("Bearer $token") as SuccessResult<*>
        (answer.value as List<*>).map { (it as com.evdarex.diy.service.favorites.data.api.models.SavedColorResponse).colorNumbers.single() }.sorted()
    }

    @Test
    fun theWorkerSendsSavedAndRemovedColoursToTheAccount() = runBlocking {
        // insertFavorites leaves each row with a pending ADD, as the signed-out case shows, until
        // the worker sends it.
        colors.insertFavorites(listOf("SW6244", "SW7005"))
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        assertEquals(listOf("SW6244", "SW7005"), onAccount())
        // The account's identifiers are kept and nothing is left to send.
        assertTrue(colors.getAllFavorites().all { it.remoteIdentifier.isNotEmpty() && it.pendingRemoteAction == null })

        // A second worker run sends the removal. The local rows are read only after it.
        colors.removeFavorites(listOf("SW7005"))
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        assertEquals(listOf("SW6244"), onAccount())
        assertEquals(listOf("SW6244"), colors.getAllFavorites().map { it.identifier })
        // Each call is on the QA record.
        assertEquals(listOf("POST", "DELETE"), getKoin().get<StateStore>().flow.value.let { records ->
            (records as List<*>).map { (it as SyncedSaveColorQAData).callType }
        })
    }

    @Test
    fun theAccountsColoursReachADeviceWithNothingToSend() = runBlocking {
        // Saved to the account on another device.
        getKoin().get<ColorApi>().batchSaveColors(
            BatchSaveColorsRequest(listOf(BatchSaveColor("SW6244", "SW6244", "2024-05-01 10:00:00"))), "Bearer $token"
        )
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        assertEquals(listOf("SW6244"), colors.getFavorites().map { it.identifier })
    }

    @Test
    fun signedOutNothingIsSentAndTheSyncSucceeds() = runBlocking {
        signedIn = false
        colors.insertFavorites(listOf("SW6244"))
        // While signed out, the sync still returns Success, yet the row keeps its ADD.
        assertTrue(getKoin().get<SavedColorRepository>().syncSavedColors() is repository.result.Success)
        assertEquals(EditAction.ADD, colors.getAllFavorites().single().pendingRemoteAction)
        // Signed back in only so the account can be read: nothing reached it.
        signedIn = true
        assertEquals(emptyList<String>(), onAccount())
    }

    @Test
    fun withoutATokenTheSyncFailsAndTheChangesWait() = runBlocking {
        // With an empty token, the sync returns Failure and the pending ADD stays in place.
        token = ""
        colors.insertFavorites(listOf("SW6244"))
        val outcome = getKoin().get<SavedColorRepository>().syncSavedColors()
        assertTrue(outcome is Failure)
        assertEquals(EditAction.ADD, colors.getAllFavorites().single().pendingRemoteAction)
        // The worker asks to be run again.
        assertEquals(WorkInfo.State.ENQUEUED, runWorker { it.runAttemptCount > 0 && it.state != WorkInfo.State.RUNNING })
    }

    /**
     * Enqueues a fresh one-time request and polls its WorkInfo up to 400 times, 25 ms apart,
     * idling the main looper each round. It returns the state of the first info that satisfies
     * until, which by default is a finished state.
     */
    private fun runWorker(until: (WorkInfo) -> Boolean = { it.state.isFinished }): WorkInfo.State {
        val workManager = WorkManager.getInstance(app)
        // A plain enqueue, not the unique work cancelled in setUp, so each call runs its own
        // request.
        val id = OneTimeWorkRequest.Builder(SavedColorSyncWorker::class.java).build().also { workManager.enqueue(it) }.id
        repeat(400) {
            ShadowLooper.idleMainLooper()
            // The !! fails if WorkManager has no info for this id.
            val info = workManager.getWorkInfoById(id).get()!!
            if (until(info)) return info.state
            Thread.sleep(25)
        }
        // Reached only when until never held during the polling.
        throw AssertionError("the sync worker did not run")
    }
}
