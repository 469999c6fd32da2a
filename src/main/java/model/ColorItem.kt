package model

import app.colors.NamedItem

/** A colour as a collection shows it (a swatch with its name and number): the catalogue's NamedItem. */
typealias ColorItem = NamedItem
