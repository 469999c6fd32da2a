package app.forms2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

/** Web pages the app opens outside itself (legal pages, Paint Perks terms). */
object Links {
    /** Opens the address held by the string resource [urlRes] in the browser. */
    @JvmStatic
    fun openUrl(context: Context, @StringRes urlRes: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes)))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
