/*
 * Picks a Google sign-in intent for the Gigya provider framework and hands it to a host activity.
 * login chooses the intent by the client's sign-in mode, then passes it with the caller's callback
 * to SignInResultCallback. logout signs out through the same googleClient that login reads.
 */
package signin

import android.content.Context
import android.content.Intent
import analytics.SwitchedSupplier
import com.gigya.android.sdk.providers.external.IProviderWrapper
import com.gigya.android.sdk.providers.external.IProviderWrapperCallback
import com.gigya.android.sdk.providers.external.ProviderWrapper
import com.gigya.android.sdk.ui.HostActivity
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.evdarex.diy.R
import ok.SignInClient
import app.core2.SignInIntents

public abstract class GoogleSignInProvider(private val context: Context) :
    ProviderWrapper(context, R.string.google_client_id), IProviderWrapper {

    private val googleClient: SignInClient by c.Flows.lazyValue(SwitchedSupplier(21, this))

    override fun login(
        activity: Context,
        params: Map<String, Any?>,
        callback: IProviderWrapperCallback
    ) {
        val client = googleClient
        val options = client.options
        val clientContext = client.context
        val mode = client.signInMode()
        // A mode of 0 ends the login with a NullPointerException before any intent is built or
        // presented.
        if (mode == 0) {
            throw NullPointerException()
        }

        // Mode 3 gives 2, an intent with the APPAUTH_SIGN_IN action. Mode 4 gives 3, the plain
        // intent. Modes 1, 2 and any above 4 take the NO_IMPL action.
        val intent: Intent = when (mode - 1) {
            2 -> {
                val signInOptions = options as GoogleSignInOptions
                SignInIntents.logger.log("getFallbackSignInIntent()")
                SignInIntents.createSignInIntent(clientContext, signInOptions).apply {
                    action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }
            }
            3 -> SignInIntents.createSignInIntent(clientContext, options as GoogleSignInOptions)
            else -> {
                val signInOptions = options as GoogleSignInOptions
                SignInIntents.logger.log("getNoImplementationSignInIntent()")
                SignInIntents.createSignInIntent(clientContext, signInOptions).apply {
                    action = "com.google.android.gms.auth.NO_IMPL"
                }
            }
        }
        // The intent is not started here; it goes to the host activity inside
        // SignInResultCallback, together with the caller's callback.
        HostActivity.present(activity, SignInResultCallback(intent, callback))
    }

    override fun logout() {
        googleClient.signOut()
    }

    companion object {
        /**
         * The companion can read the private context, because it belongs to the same class.
         */
        @JvmStatic
        fun getClient(provider: GoogleSignInProvider): SignInClient =
            se.ReflectionUtils2.clientFor(provider.context)
    }
}
