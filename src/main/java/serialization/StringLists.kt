package serialization

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

private val stringList = ListSerializer(String.serializer())

/**
 * Reads a list column of the local colour tables, stored as a JSON array of strings. A blank
 * column reads as an empty list.
 */
@Suppress("UNCHECKED_CAST")
fun <T> String.parseStringList(): ArrayList<T> =
    if (isBlank()) ArrayList() else ArrayList(Json.decodeFromString(stringList, this)) as ArrayList<T>

/** Writes a list column in the form [parseStringList] reads. */
fun List<*>.toStringListJson(): String = Json.encodeToString(stringList, map { it.toString() })
