/*
 * A color choice identified only by its name string.
 */
package app.colors

class NamedColor(val colorName: String) : ColorChoice()
