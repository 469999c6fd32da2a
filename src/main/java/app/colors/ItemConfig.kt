package app.colors

/** A colour of the colour strip as its save bar hands it on (SaveColorBar, SwitchLambda2 case 0). */
typealias ItemConfig = NamedItem
