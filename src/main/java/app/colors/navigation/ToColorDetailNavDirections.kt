/*
 * Navigation action targeting R.id.toColorDetail, with the colour's identifier and colour text as
 * its arguments.
 */
package app.colors.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

data class ToColorDetailNavDirections(
    val identifier: String,
    val color: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.toColorDetail

    /**
     * A fresh Bundle is built on every access, holding "identifier" and "color" as strings.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("identifier", identifier)
            result.putString("color", color)
            return result
        }

    override fun toString(): String = "ToColorDetail(identifier=$identifier, color=$color)"
}
