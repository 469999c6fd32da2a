/*
 * Wraps an image URL; equality and hash depend only on url, and toString always prints an empty
 * aemCreds field.
 */
package app.feature.tiles

class AemImage(
    val url: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AemImage) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode() * 31
    }

    override fun toString(): String {
        return "AEMImage(url=$url, aemCreds=)"
    }
}
