package app.serial2

import serialization.parseStringList

/** Reads a list column of the colour tables (a JSON array of strings), as the colour repositories do. */
object ListConverter {
    fun fromString(value: String): ArrayList<String> = value.parseStringList()
}
