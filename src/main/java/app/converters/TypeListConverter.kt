package app.converters

import kotlinx.serialization.json.Json

/** Stores a cart row's sample types (names such as "CC", "PS") in one text column, as a JSON array. */
object TypeListConverter {
    fun fromString(value: String): List<String> =
        if (value.isBlank()) emptyList() else Json.decodeFromString<List<String>>(value)

    fun toString(types: List<String>): String = Json.encodeToString(types)
}
