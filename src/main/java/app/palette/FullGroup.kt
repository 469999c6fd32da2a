package app.palette

/**
 * Every field has an empty default, so FullGroup() is an empty group.
 */
internal data class FullGroup(
  val identifier: String = "",
  val name: String = "",
  val description: String = "",
  val allColors: List<ColorDetails> = emptyList(),
  val subGroups: List<PartialGroup> = emptyList()
)
