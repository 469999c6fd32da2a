// Stand-in for the Facebook SDK's context holder (the SDK is not served here, and nothing initializes it):
// asking for its application context fails as the SDK does before it is initialized.
package app.sdk

import android.content.Context

object SdkContext {
    fun applicationContext(): Context = throw IllegalStateException("The SDK has not been initialized")
}
