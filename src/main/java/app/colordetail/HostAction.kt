package app.colordetail

import app.dialogs.openPendingLink
import app.host.ScreenHost
import com.evdarex.diy.account.manager.presentation.manage.DeleteAccountFragment

/**
 * The delete-account screen's leave-app answer (ScreenLambda case 4, kind 2): opens the waiting
 * link from [host]. [root] and [uiState] are the screen and its state.
 */
class HostAction(
    private val host: ScreenHost,
    private val root: DeleteAccountFragment,
    private val uiState: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = openPendingLink(host.context)
}
