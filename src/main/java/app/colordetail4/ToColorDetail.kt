/*
 * Navigation directions that carry a color's identifier and color string to the destination
 * reached through the toColorDetail action.
 */
package app.colordetail4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

data class ToColorDetail(val identifier: String, val color: String, ) : NavDirections {
  override val arguments: Bundle
    get() {
      val result = Bundle()

      // The destination must read these exact keys back out of the bundle.
      result.putString("identifier", this.identifier)
      result.putString("color", this.color)
      return result
    }

  override val actionId: Int
    get() = R.id.toColorDetail
}
