package app.links

import androidx.fragment.app.Fragment
import app.dialogs.openPendingLink
import app.host.ScreenHost

/**
 * A screen's leave-app answer (app/colordetail/ScreenLambda.kt case 11, kind 22 on the profile):
 * opens the waiting link from [host]. [fragment] is the screen it was made on.
 */
class LinkAction(private val kind: Int, private val fragment: Fragment, private val host: ScreenHost) : () -> Unit {
    override fun invoke() = openPendingLink(host.context)
}
