package app.build

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

// Index 0 starts the update flow for an available or already running update;
// any other index forwards the update info to the owner's listener.
class UpdateStateListener(val owner: AppUpdateFlow, val index: Int) : Function1<AppUpdateInfo, Unit> {
    override fun invoke(p1: AppUpdateInfo) {
        when (index) {
            0 -> {
                val appUpdateOptions = owner.appUpdateOptions
                val availability = p1.updateAvailability()

                // Only immediate updates are started here. If that type is not allowed, an
                // available update is ignored.
                if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (p1.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        owner.startUpdateFlow(appUpdateOptions, p1, 0)
                    }
                }

                // An update that is already running is resumed. Its flow call passes 1 as the last
                // argument, where a new update passes 0.
                if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    owner.startUpdateFlow(appUpdateOptions, p1, 1)
                }
            }
            else -> owner.updateInfoListener.invoke(p1)
        }
    }
}
