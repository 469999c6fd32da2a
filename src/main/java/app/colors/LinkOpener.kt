package app.colors

import android.content.Context
import app.forms2.Links
import com.evdarex.diy.R

/** Links the screens open in the browser. */
object LinkOpener {
    /** The delete-account screen's privacy card: how the account's data is handled. */
    fun privacyPolicyTap(context: Context) = Links.openUrl(context, R.string.delete_account_privacy_policy_url)

    /** The Paint Perks offer's "Terms apply": the programme's terms. */
    fun open(context: Context) = Links.openUrl(context, R.string.paint_perks_terms)
}
