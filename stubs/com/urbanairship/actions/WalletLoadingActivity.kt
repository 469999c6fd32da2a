// Stand-in for Airship's wallet loading screen (Airship is not served): opens the wallet link it was given and closes.
package com.urbanairship.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri

open class WalletLoadingActivity : Activity() {
    companion object {
        /** Opens [uri] (the wallet pass link) in the app that handles it, then closes [activity]. */
        @JvmStatic
        fun i(activity: WalletLoadingActivity, uri: Uri) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            activity.finish()
        }
    }
}
