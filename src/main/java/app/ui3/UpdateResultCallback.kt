package app.ui3

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.splashscreen.SplashScreen
import com.evdarex.diy.app.MainActivity

/**
 * The host's answer to two questions. As the splash condition: the splash stays on a first run
 * until the onboarding screen has shown (splashVisible cleared). As the result of the in-app
 * update flow: an update the user turned down is asked for again, since only required
 * (immediate) updates are started.
 */
class UpdateResultCallback(private val activity: MainActivity) :
    SplashScreen.KeepOnScreenCondition, ActivityResultCallback<ActivityResult> {

    override fun shouldKeepOnScreen(): Boolean =
        activity.splashVisible && !activity.startupProvider.hasCompletedOnboarding()

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            la0.d_2.a.b("In-app update not completed: ${result.resultCode}")
            activity.updateManager.trackAppUpdate()
        }
    }
}
