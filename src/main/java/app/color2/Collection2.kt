package app.color2

/** A collection a colour belongs to, as the colour's details list it. */
data class Collection2(val name: String)
