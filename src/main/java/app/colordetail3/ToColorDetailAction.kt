/*
 * Describes navigation to the toColorDetail destination, carrying identifier and color as string
 * arguments.
 */
package app.colordetail3

import android.os.Bundle

import androidx.navigation.NavDirections

import com.evdarex.diy.R

public data class ToColorDetailAction(
  public val identifier: String,
  public val color: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.toColorDetail


  /**
   * Builds a new Bundle on each read, keyed "identifier" and "color", which the destination reads
   * back.
   */
  override val arguments: Bundle
    get() {
      val bundle = Bundle()
      bundle.putString("identifier", this.identifier)
      bundle.putString("color", this.color)
      return bundle
    }

  override fun toString(): String = "ToColorDetail(identifier=$identifier, color=$color)"
}
