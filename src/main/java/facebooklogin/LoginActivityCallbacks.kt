/*
 * Runs a Facebook login inside a host activity's lifecycle. `onCreate` sets the login behavior,
 * registers a result callback and starts a login asking only for the `email` read permission.
 * Activity results reach that callback through `onActivityResult`. Each of the three outcomes
 * reports to `providerCallback`, then unregisters the callback and finishes the activity. Both SDK
 * objects are `Lazy`, resolved on first use.
 */
package facebooklogin

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.gigya.android.sdk.providers.external.IProviderWrapperCallback
import com.gigya.android.sdk.ui.HostActivity.HostActivityLifecycleCallbacks

internal class LoginActivityCallbacks(
    private val loginBehavior: LoginBehavior,
    private val loginManagerProvider: Lazy<LoginManager>,
    private val callbackManagerProvider: Lazy<CallbackManager>,
    private val providerCallback: IProviderWrapperCallback,
) : HostActivityLifecycleCallbacks() {

    override fun onActivityResult(
        activity: AppCompatActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Without this forwarding, the callback registered in `onCreate` never receives the login
        // result.
        callbackManagerProvider.value.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(activity: AppCompatActivity, savedInstanceState: Bundle?) {
        // The behavior is applied before the login starts, so it governs how the login is shown.
        loginManagerProvider.value.setLoginBehavior(loginBehavior)
        // Registration has to come before `logInWithReadPermissions`, so that the result has a
        // receiver.
        loginManagerProvider.value.registerCallback(
            callbackManagerProvider.value,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The token is passed on as the map from `AccessTokenMapper`, with its expiry
                    // in seconds.
                    providerCallback.onLogin(AccessTokenMapper.toMap(result.accessToken))
                    removeCallbackAndFinish(activity, loginManagerProvider, callbackManagerProvider)
                }

                override fun onCancel() {
                    providerCallback.onCanceled()
                    removeCallbackAndFinish(activity, loginManagerProvider, callbackManagerProvider)
                }

                override fun onError(error: FacebookException) {
                    // `localizedMessage` may be null. It is passed on as it is.
                    providerCallback.onFailed(error.localizedMessage)
                    removeCallbackAndFinish(activity, loginManagerProvider, callbackManagerProvider)
                }
            }
        )
        loginManagerProvider.value.logInWithReadPermissions(
            activity,
            listOf("email")
        )
    }

    companion object {
        /**
         * Shared by success, cancel and error. Unregistering stops a cached callback from firing
         * again, and finishing closes the host activity.
         */
        fun removeCallbackAndFinish(
            activity: AppCompatActivity,
            loginManagerProvider: Lazy<LoginManager>,
            callbackManagerProvider: Lazy<CallbackManager>,
        ) {
            // Ensure cached callbacks are not invoked and finish activity
            loginManagerProvider.value.unregisterCallback(callbackManagerProvider.value)
            activity.finish()
        }
    }
}
