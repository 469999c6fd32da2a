package colordata

/** A saved colour as the visualize screen lists it: the colour's identifier, name and swatch. */
typealias SavedColor = app.colors.BasicColorDetails
