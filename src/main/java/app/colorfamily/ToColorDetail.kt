/*
 * Navigation action to the colour-detail destination; each read of arguments builds a new Bundle
 * holding identifier and color under keys of the same names.
 */
package app.colorfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

data class ToColorDetail(
    val identifier: String,
    val color: String
) : NavDirections {

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("identifier", identifier)
                putString("color", color)
            }
        }

    override val actionId: Int
        get() = R.id.toColorDetail
}
