package colors

/** A colour group by its id, with the ids of the groups it holds. */
data class ColorGroup(
    val id: String,
    val memberIds: List<String>,
)
