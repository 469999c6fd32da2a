package app.colors

/** A colour of the colour detail page's strip. */
typealias ColorItem = NamedItem
