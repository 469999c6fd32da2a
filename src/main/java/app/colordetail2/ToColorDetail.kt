/*
 * Describes navigation to the colour detail screen: the toColorDetail action id plus a Bundle
 * carrying identifier and the nullable color.
 */
package app.colordetail2

import android.os.Bundle
import com.evdarex.diy.R
import app.actions.NavDirections
import app.account.ui.AccountRoute

data class ToColorDetail(
    val identifier: String,
    val color: String?
) : NavDirections, AccountRoute {

    override val actionId: Int
        get() = R.id.toColorDetail

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("identifier", identifier)
            putString("color", color)
        }
}
