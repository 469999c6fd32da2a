package swatches

/** A colour a swatch cell fills with (com/bumptech/glide/f_2.kt's swatch row), packed in a long. */
interface ColorSwatch {
    fun color(): Long
}
