/*
 * Pairs a key with a feature tile and its load state for a carousel; equality compares all three
 * fields, so a status change alone yields an unequal item.
 */
package app.feature.tiles

class PromoCarouselItem(
    val key: String,
    val promo: FeatureTile,
    val status: LoadState
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoCarouselItem) return false

        if (key != other.key) return false
        if (promo != other.promo) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Combines the same three fields with the multiplier 31, keeping hashCode consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + promo.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "AEMCarouselItem(key=$key, promo=$promo, status=$status)"
    }
}
