package app.build

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.analytics.ScreenViewParams
import app.tracking.ResourceProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

class AppUpdateFlow(
    private val appUpdateManager: ResourceProvider,
    val appUpdateOptions: tn.d_2,
) {
    /**
     * Must be assigned before startUpdateFlow reaches the launch, or reading this lateinit
     * property throws.
     */
    lateinit var updateLauncher: ActivityResultLauncher<IntentSenderRequest>

    fun startUpdateFlow(
        updateManager: tn.d_2,
        appUpdateInfo: tn.a_2?,
        updateType: Int,
    ) {
        // Only update type 0 logs a forced-update screen view. Other types go straight to the
        // launch check.
        if (updateType == 0) {
            appUpdateManager.logScreenView(
                ScreenViewParams(
                    screenName = "Forced Update"
                )
            )
        }
        // Launch only when an immediate update is offered and it has not been launched yet; the
        // update manager skips an info object whose flow was already started.
        if (appUpdateInfo != null) {
            updateManager.startUpdateFlowForResult(appUpdateInfo, updateLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
        }
    }

    private val installStateListener = UpdateStateListener(this, 1)

    /** Receives each update info that is not started here. */
    var updateInfoListener: (AppUpdateInfo) -> Unit = {}

    /** Takes the launcher that starts the update flow; the host registers a new one each start. */
    fun reset(updateLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        this.updateLauncher = updateLauncher
    }

    /** Asks the store for an update; one that is offered or already running is started. */
    fun trackAppUpdate() {
        appUpdateOptions.appUpdateInfo.addOnSuccessListener { UpdateStateListener(this, 0).invoke(it) }
    }
}
