package model

/** Where the React gadgets left a tinted photo: its mask, original and tinted images. */
data class TintingData(val maskPath: String, val origPath: String, val tintedId: String, val tintedPath: String)
