/*
 * Host activity lifecycle callback that receives the sign-in intent and the caller's callback.
 * When the host activity is created, it registers for an activity result with both.
 */
package signin

import android.content.Intent
import android.os.Bundle
import androidx.camera.core.impl.u0
import androidx.fragment.app.f1_2
import com.gigya.android.sdk.providers.external.IProviderWrapperCallback
import com.gigya.android.sdk.ui.HostActivity
import j40.LoginSnackbarContinuation
import l.h_2
import q8.Subscription

class SignInResultCallback(val intent: Intent, val callback: IProviderWrapperCallback) :
    HostActivity.HostActivityLifecycleCallbacks() {
    val resultLauncher: LoginSnackbarContinuation = c.Flows.lazyValue(Subscription(5))

    override fun onCreate(activity: h_2, savedInstanceState: Bundle?) {
        // Registration sits in onCreate, because AndroidX requires result registration before the
        // activity is started.
        activity.registerForActivityResult(f1_2(4), u0(callback, activity, this, 17)).a(intent)
    }
}
