/*
 * Navigation action to the colour detail destination, passing an identifier and a colour as string
 * arguments.
 */
package app.colors.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

data class ToColorDetailDirections(
    val identifier: String,
    val color: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.toColorDetail

    /**
     * Each read builds a new Bundle with the keys "identifier" and "color".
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
