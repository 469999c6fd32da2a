package app.colors2

/** The colour that stands for a collection: its featured colour's identifier. */
class ItemSpecIndex(val value: String) : CollectionAttribute()

/** Marks a collection as one of the app's predefined groups (with ResolveLoginContinuation). */
class MarkerAttribute : CollectionAttribute()

/** Marks a collection as one of the app's predefined groups (with MarkerAttribute). */
class ResolveLoginContinuation : CollectionAttribute()

/** The subgroup a colour family shows first, its picks. */
class PrimaryAttribute : CollectionAttribute()

/** The subgroup a colour family shows second, all its colours. */
class SecondaryAttribute : CollectionAttribute()
