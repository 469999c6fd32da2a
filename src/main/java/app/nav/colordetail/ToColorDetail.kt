/*
 * Describes navigation to the colour detail screen: the toColorDetail action plus its two
 * arguments.
 */
package app.nav.colordetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

data class ToColorDetail(val identifier: String, val color: String) : NavDirections {

    override val actionId: Int
        get() = R.id.toColorDetail

    /**
     * A new Bundle is built on each read, with the keys identifier and color.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("identifier", this.identifier)
            result.putString("color", this.color)
            return result
        }
}
