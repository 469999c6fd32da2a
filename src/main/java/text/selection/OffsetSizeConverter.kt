/*
 * Converts between Offset and AnimationVector2D through the Offset's packed long, with x's raw
 * float bits in the high 32 bits and y's in the low 32 bits. Kind 0 goes to a vector, kind 1 goes
 * back to an Offset, and each companion instance fixes one kind.
 */
package text.selection

import animation.AnimationVector2D
import geometry.Offset
import selectable.Target

class OffsetSizeConverter(
  private val kind: Int
) : Function1<Any?, Any> {

  override fun invoke(value: Any?): Any {
    when (kind) {
      0 -> {
        val packed = (value as Offset).packedValue
        // Unspecified offsets map to the unspecified vector
        return if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
          AnimationVector2D(
            Float.fromBits((packed shr 32).toInt()),
            Float.fromBits((packed and 0xffffffffL).toInt())
          )
        } else {
          MagnifierVectors.unspecified
        }
      }

      1 -> {
        val size = value as AnimationVector2D
        val x = size.v1
        val y = size.v2
        val packed = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        return Offset(packed)
      }

      else -> {
        val vector = value as Target
        return Unit
      }
    }
  }

  companion object {
    val offsetToVector = OffsetSizeConverter(0)
    val vectorToOffset = OffsetSizeConverter(1)
    val ignoreTarget = OffsetSizeConverter(2)
  }
}
