package palette

/** Loads colour groups' samples into the samples cart (ColorGroupLoader). */
interface ColorGroupSource

/** The name ColorGroupLoader gives the same type. */
typealias SampleType = ColorGroupSource
