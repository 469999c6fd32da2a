package app.forms2

import android.content.Context
import android.content.Intent

/** Opens the device's email app, as the verify-email step asks the person to do. */
object EmailClient {
    fun open(context: Context) {
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
