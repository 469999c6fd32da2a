// Stand-in for a Compose colour as its packed long (renamed), as a ripple node's colour holds it.
package graphics

class ColorValue(val packed: Long)
