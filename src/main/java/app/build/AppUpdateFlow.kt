package app.build

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.analytics.ScreenViewParams
import app.tracking.ResourceProvider

class AppUpdateFlow(
    private val appUpdateManager: ResourceProvider,
    private val appUpdateOptions: tn.d_2,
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
        // Launch only when an update intent is present and it has not been launched yet
        if (appUpdateInfo?.b !== null && !appUpdateInfo.c) {
            // Set before launching, so a later call with the same info object skips a second
            // launch.
            appUpdateInfo.c = true
            updateLauncher.launch(
                IntentSenderRequest.Builder(
                    intentSender = appUpdateInfo.b.intentSender,
                ).build()
            )
        }
    }

    private val installStateListener = UpdateStateListener()
}
