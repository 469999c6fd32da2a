package view.render

import style.BorderSpec
import style.ColorSpec

/**
 * Holds an optional color and an optional border; either may be null.
 */
data class Background(
  val color: ColorSpec?,
  val border: BorderSpec?
)
