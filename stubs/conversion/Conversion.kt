// Stand-ins for obfuscated library internals (package "conversion", declared by no file), with only what
// app/inapp/ModelMapper.kt's cases 27, 28 and its last case use: a result Wrapper with its Failure,
// an Entry printed as a half-open "[label, index)", and a saver (Converters.itemSaver) whose restore
// turns a saved value back into a ConvertedItem, restored four at a time into a Quad.
package conversion

open class Wrapper<out T>(val value: T?)

class Failure(val cause: Throwable) : Wrapper<Nothing>(null)

class Entry(val label: String, val index: Int)

/** A value brought back from its saved form. */
class ConvertedItem(val saved: Any)

data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)

class ItemSaver(val save: (ConvertedItem) -> Any, val restore: (Any) -> ConvertedItem?)

object Converters {
    val itemSaver = ItemSaver(save = { it.saved }, restore = { ConvertedItem(it) })
}
