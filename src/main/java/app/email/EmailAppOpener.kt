package app.email

import android.content.Context
import android.content.Intent

/** Opens the phone's email app, where a sent link (a password reset, a verification) is read. */
object EmailAppOpener {
    @JvmStatic
    fun openEmailApp(context: Context) {
        context.startActivity(
            Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
