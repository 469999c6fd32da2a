/*
 * Holds a color group as a tree: its own colors plus nested subGroups of the same type, with every
 * field defaulting to empty.
 */
package app.palette

import app.colors.PaintAvailAwareColorDetails

data class FullGroup(
  val identifier: String = "",
  val name: String = "",
  val description: String = "",
  val allColors: List<PaintAvailAwareColorDetails> = emptyList(),
  val subGroups: List<FullGroup> = emptyList()
)
