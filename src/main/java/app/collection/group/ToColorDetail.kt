/*
 * Navigation direction to the colour detail destination. Each read of arguments builds a new
 * Bundle that stores identifier and colour under keys matching their property names.
 */
package app.collection.group

import android.os.Bundle
import com.evdarex.diy.R
import app.actions.NavDirections

public data class ToColorDetail(
  public val identifier: String,
   public val color: String,
) : NavDirections {
  public override fun actionId(): Int = R.id.toColorDetail

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("identifier", this@ToColorDetail.identifier)
      result.putString("color", this@ToColorDetail.color)
      return result
    }
}
