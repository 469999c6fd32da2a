package app.colors2

/** The display name of a colour collection on the browse screens. */
class ItemSpecIndex(val value: String) : CollectionAttribute()

/** Marks a collection listed among the curated collections. */
class MarkerAttribute : CollectionAttribute()

/** Marks a collection listed among the rooms. */
class ResolveLoginContinuation : CollectionAttribute()
