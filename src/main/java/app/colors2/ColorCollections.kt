/*
 * Looks up color collections by the attributes they carry and answers rank, name and membership
 * questions about them, always starting from ColorCollection.all(). The rank getters read the
 * first position attribute of one level. The filter getters keep only collections that hold at
 * least one attribute of a given type. getNameByIdentifier builds on the name filter, and
 * isBasicColorCollection builds on the identifier lookup. Nothing is cached, so every call reads
 * the collection list again.
 */
package app.colors2

class ItemConfig {
    companion object {
        // Each rank is Int.MAX_VALUE when the collection has no such position attribute
        @JvmStatic
        fun getLevel1PositionRank(itemConfig: ItemConfig, collection: ColorCollection): Int {
            // Only the first Level1Position counts if a collection has several; the Int.MAX_VALUE
            // fallback puts unranked collections after ranked ones in an ascending sort, and the
            // other three levels work the same way.
            return collection.attributes.filterIsInstance<Level1Position>().firstOrNull()?.value ?: Int.MAX_VALUE
        }

        @JvmStatic
        fun getLevel3PositionRank(itemConfig: ItemConfig, collection: ColorCollection): Int {
            return collection.attributes.filterIsInstance<Level3Position>().firstOrNull()?.value ?: Int.MAX_VALUE
        }

        @JvmStatic
        fun getLevel4PositionRank(itemConfig: ItemConfig, collection: ColorCollection): Int {
            return collection.attributes.filterIsInstance<Level4Position>().firstOrNull()?.value ?: Int.MAX_VALUE
        }

        @JvmStatic
        fun getLevel2PositionRank(itemConfig: ItemConfig, collection: ColorCollection): Int {
            return collection.attributes.filterIsInstance<Level2Position>().firstOrNull()?.value ?: Int.MAX_VALUE
        }

        @JvmStatic
        fun getCollectionsWithNameAttribute(): ArrayList<ColorCollection> {
            // Keeps collections with at least one ItemSpecIndex attribute, in the order
            // ColorCollection.all() returns them.
            return ColorCollection.all()
                .filter { it.attributes.filterIsInstance<ItemSpecIndex>().isNotEmpty() } as ArrayList<ColorCollection>
        }

        @JvmStatic
        fun getCollectionsWithMarkerAttribute(): ArrayList<ColorCollection> {
            return ColorCollection.all()
                .filter { it.attributes.filterIsInstance<MarkerAttribute>().isNotEmpty() } as ArrayList<ColorCollection>
        }

        @JvmStatic
        fun getCollectionsWithResolveLoginContinuation(): ArrayList<ColorCollection> {
            return ColorCollection.all()
                .filter { it.attributes.filterIsInstance<ResolveLoginContinuation>().isNotEmpty() } as ArrayList<ColorCollection>
        }

        @JvmStatic
        fun getCollectionsWithSortRule(): ArrayList<ColorCollection> {
            return ColorCollection.all()
                .filter { it.attributes.filterIsInstance<ColorSortRule>().isNotEmpty() } as ArrayList<ColorCollection>
        }

        @JvmStatic
        fun getNameByIdentifier(identifier: String): String? {
            // Returns null only when no collection holding an ItemSpecIndex has this identifier,
            // since the filter guarantees that attribute on every match; if identifiers repeat,
            // the first match wins.
            return getCollectionsWithNameAttribute()
                .find { it.identifier == identifier }?.attributes?.find { it is ItemSpecIndex }
                ?.let { it as ItemSpecIndex }?.value
        }

        @JvmStatic
        fun findCollectionByIdentifier(identifier: String) =
            ColorCollection.all().firstOrNull { it.identifier == identifier }

        @JvmStatic
        fun isBasicColorCollection(identifier: String): Boolean {
            val basicCollections = listOf<ColorCollection>(
                ColorCollection.AllNeutrals,
                ColorCollection.AllWhites,
                ColorCollection.AllReds,
                ColorCollection.AllBlues,
                ColorCollection.AllYellows,
                ColorCollection.AllPurples,
                ColorCollection.AllOranges,
                ColorCollection.AllGreens
            )
            // An unknown identifier makes the lookup return null, which is not among the eight
            // listed collections, so the result is false.
            return findCollectionByIdentifier(identifier) in basicCollections
        }
    }
}
