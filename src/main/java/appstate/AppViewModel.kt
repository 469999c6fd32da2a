package appstate

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import registration.RegistrationTrigger

/**
 * The app's start state: the installed version code, the version the colour data asks for, and
 * whether the store offers a newer build.
 */
data class AppState(
    val localHexVersion: String = "",
    val requiredHexVersion: String = "",
    val isOutdated: Boolean = false,
    val isUpdateAvailable: Boolean = false,
)

/** A request to register the app (with the push channel) and what set it off. */
data class RegistrationRequest(val trigger: RegistrationTrigger, val token: String?, val flags: Int)

/** Whether this is a debug build, and the context to read the installed package from. */
class DebugInfoProvider(val context: Context, val isDebug: Boolean)

/** The app version that the stored colour data was made for, as the data sync last wrote it. */
class LocalDataRepository {
    val hexVersion = MutableStateFlow("")
}

/** What the store says of newer builds of the app; refresh asks it again. */
class UpdateRepository(private val appUpdateManager: AppUpdateManager) {
    private val info = MutableStateFlow<AppUpdateInfo?>(null)
    val updateInfo: StateFlow<AppUpdateInfo?> = info

    suspend fun refresh() {
        info.value = appUpdateManager.appUpdateInfo.await()
    }

    companion object {
        fun isAvailable(info: AppUpdateInfo?): Boolean =
            info?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
    }
}

class AppViewModel(
    val debugInfoProvider: DebugInfoProvider,
    val localDataRepository: LocalDataRepository,
    val updateRepository: UpdateRepository,
) : ViewModel() {
    val state = MutableStateFlow(AppState())

    /** Set once the app has asked to be registered, so it asks once a run. */
    var hasRegisteredApp = false

    val registrationRequests = MutableSharedFlow<RegistrationRequest>(extraBufferCapacity = 1)
}
