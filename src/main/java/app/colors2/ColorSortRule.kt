/*
 * Collection attribute that pairs a sort mode with an optional target collection.
 */
package app.colors2

class ColorSortRule constructor(
    val sortBy: SortMode,
    val collection: ColorCollection?
) : CollectionAttribute()
