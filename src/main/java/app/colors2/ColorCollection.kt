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
    AllReds("all-reds"),
    AllOranges("all-oranges"),
    AllYellows("all-yellows"),
    AllGreens("all-greens"),
    AllBlues("all-blues"),
    AllPurples("all-purples"),
    AllNeutrals("all-neutrals"),
    AllWhites("all-whites"),
    Reds("reds"),
    Oranges("oranges"),
    Yellows("yellows"),
    Greens("greens"),
    Blues("blues"),
    Purples("purples"),
    Neutrals("neutrals"),
    Whites("whites"),
    Top50Interior("top-50-interior"),
    ColorMixForecast2026("color-mix-forecast-2026"),
    ColorCapsule("color-capsule"),
    LivingRoom("living-room"),
    Kitchen("kitchen"),
    Bedroom("bedroom"),
    Bathroom("bathroom"),
    DiningRoom("dining-room"),
    HomeOffice("home-office"),
    ExteriorHouseColors("exterior-house"),
    ExteriorAccentColors("exterior-accent"),
    ExteriorFrontDoorColors("exterior-front-door"),
    ExteriorGarageDoorColors("exterior-garage-door");

    companion object {
        @JvmStatic
        fun all(): List<ColorCollection> = entries

        @JvmStatic
        fun allCollections(): List<ColorCollection> = entries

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
