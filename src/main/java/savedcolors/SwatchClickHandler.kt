package savedcolors

import colordata.SavedColor

/** A swatch's tap on the visualize screen ([kind] 0): the processor selects the swatch's colour. */
class SwatchClickHandler(private val processor: SavedColorsActionProcessor?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(color: Any?) {
        processor?.select(color as SavedColor)
    }
}
