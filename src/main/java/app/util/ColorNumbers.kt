package app.util

/** A colour number as shown to the user: its letters and digits apart ("SW6002" gives "SW 6002"). */
fun formatColorNumber(colorNumber: String): String =
    colorNumber.replace(Regex("^([A-Za-z]+)\\s*(\\d)"), "$1 $2")
