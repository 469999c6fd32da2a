// Stand-in for a Compose offset as its packed long (renamed): x in the high 32 bits, y in the low.
package geometry

data class PackedOffset(val packed: Long)
