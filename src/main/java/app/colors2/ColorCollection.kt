/*
 * Lists every colour group the catalogue knows, each with its identifier string and exactly one
 * attribute that places it on the browse screens. The companion lists the entries and forwards
 * each identifier lookup to ItemConfig, so this enum only declares entries and passes lookups on.
 * Entry order matters: all() and allCollections() return entries in declaration order, so moving
 * an entry changes the order callers get.
 */
package app.colors2

/**
 * The colour groups the catalogue is organised in: the basic colour families, the curated
 * collections, rooms and exterior groups. identifier is the group's identifier at the colour
 * service and in the local colour tables; attributes place and name the group on the browse screens.
 */
enum class ColorCollection(
    val identifier: String,
    val attributes: List<CollectionAttribute> = emptyList()
) {
    /**
     * The eight "all-" families carry a SecondaryAttribute and no identifier string of their own.
     */
    AllReds("all-reds", listOf(SecondaryAttribute())),
    AllOranges("all-oranges", listOf(SecondaryAttribute())),
    AllYellows("all-yellows", listOf(SecondaryAttribute())),
    AllGreens("all-greens", listOf(SecondaryAttribute())),
    AllBlues("all-blues", listOf(SecondaryAttribute())),
    AllPurples("all-purples", listOf(SecondaryAttribute())),
    AllNeutrals("all-neutrals", listOf(SecondaryAttribute())),
    AllWhites("all-whites", listOf(SecondaryAttribute())),
    /**
     * Each named family carries an ItemSpecIndex whose value is a fixed colour identifier string;
     * the string is stored as written and never parsed here.
     */
    Reds("reds", listOf(ItemSpecIndex("SW6201"))),
    Oranges("oranges", listOf(ItemSpecIndex("SW6401"))),
    Yellows("yellows", listOf(ItemSpecIndex("SW6301"))),
    Greens("greens", listOf(ItemSpecIndex("SW6101"))),
    Blues("blues", listOf(ItemSpecIndex("SW6001"))),
    Purples("purples", listOf(ItemSpecIndex("SW6501"))),
    Neutrals("neutrals", listOf(ItemSpecIndex("SW6701"))),
    Whites("whites", listOf(ItemSpecIndex("SW6601"))),
    /**
     * Level3Position numbers run 1 to 7 across this block and the exterior block below, with no
     * number used twice.
     */
    Top50Interior("top-50-interior", listOf(Level3Position(1))),
    ColorMixForecast2026("color-mix-forecast-2026", listOf(Level3Position(2))),
    ColorCapsule("color-capsule", listOf(Level3Position(3))),
    /**
     * The room groups carry Level4Position numbers 1 to 6, a separate sequence from the
     * Level3Position ones.
     */
    LivingRoom("living-room", listOf(Level4Position(1))),
    Kitchen("kitchen", listOf(Level4Position(2))),
    Bedroom("bedroom", listOf(Level4Position(3))),
    Bathroom("bathroom", listOf(Level4Position(4))),
    DiningRoom("dining-room", listOf(Level4Position(5))),
    HomeOffice("home-office", listOf(Level4Position(6))),
    ExteriorHouseColors("exterior-house", listOf(Level3Position(4))),
    ExteriorAccentColors("exterior-accent", listOf(Level3Position(5))),
    ExteriorFrontDoorColors("exterior-front-door", listOf(Level3Position(6))),
    ExteriorGarageDoorColors("exterior-garage-door", listOf(Level3Position(7)));

    /** The attributes under the names the browse repositories read them by. */
    val positions: List<CollectionAttribute> get() = attributes

    /**
     * items(), positions and attributes all return the same list for an entry.
     */
    fun items(): List<CollectionAttribute> = attributes

    /**
     * collectionId() and key() both return identifier, so they can never differ for an entry.
     */
    fun collectionId(): String = identifier

    fun key(): String = identifier

    companion object {
        @JvmStatic
        fun all(): List<ColorCollection> = entries

        @JvmStatic
        fun allCollections(): List<ColorCollection> = entries

        /**
         * Each lookup from here down passes its argument straight to ItemConfig and returns its
         * result unchanged.
         */
        @JvmStatic
        fun isBasicCollection(identifier: String): Boolean = ItemConfig.isBasicColorCollection(identifier)

        @JvmStatic
        fun findCollectionByIdentifier(identifier: String): ColorCollection? =
            ItemConfig.findCollectionByIdentifier(identifier)

        @JvmStatic
        fun getNameByIdentifier(identifier: String): String? = ItemConfig.getNameByIdentifier(identifier)

        @JvmStatic
        fun getCollectionsWithNameAttribute(): List<ColorCollection> = ItemConfig.getCollectionsWithNameAttribute()
    }
}
