package samplestorage

/** One sample the store sells in a country ([origin]): its sku, type ("CC", "PS"), price and colour. */
data class SampleRow(
    val sku: String,
    val itemType: String,
    val basePrice: Double,
    val description: String,
    val color: String,
    val origin: String,
)
