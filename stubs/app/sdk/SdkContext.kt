// Bridge for a renamed library name: the Facebook SDK's application context (the served SDK's
// FacebookSdk.getApplicationContext(), which fails until the SDK is initialized).
package app.sdk

import android.content.Context
import com.facebook.FacebookSdk

object SdkContext {
    fun applicationContext(): Context = FacebookSdk.getApplicationContext()
}
