package app.colors

import android.content.Context
import app.forms2.Links
import com.evdarex.diy.R
import java.io.File

/**
 * Links the screens open in the browser; as an instance, the file a data store of the given kind is
 * kept in (app/holder2/ObjectHolder.kt: kind 6, the Firebase sessions settings).
 */
class LinkOpener(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = when (kind) {
        6 -> File(context.applicationContext.filesDir, "datastore/aqs/sessionConfigsDataStore.data")
        else -> throw IllegalArgumentException("LinkOpener has no file of kind $kind")
    }

    companion object {
        /** The delete-account screen's privacy card: how the account's data is handled. */
        fun privacyPolicyTap(context: Context) = Links.openUrl(context, R.string.delete_account_privacy_policy_url)

        /** The Paint Perks offer's "Terms apply": the programme's terms. */
        fun open(context: Context) = Links.openUrl(context, R.string.paint_perks_terms)
    }
}
