/*
 * A layout callback that grows a measured size by fixed offsets and lays out through the
 * subscription's layoutInfo.
 */
package app.compose.internal

import app.lazylayout.Subscription
import app.unit.ConstraintsKt
import kotlin.jvm.internal.Lambda

public class OffsetLambda(
  public val layoutInfo: Subscription,
  public val packedSize: Long,
  public val offsetX: Int,
  public val offsetY: Int,
  public val variant: Int,
) : Lambda<Any?>(3), (Int, Int, Function1<*, *>) -> Any? {
  // Every variant offsets the size and constrains it the same way.
  public override operator fun invoke(p1: Int, p2: Int, p3: Function1<*, *>): Any? {
    // For example, p1 100 with offsetX 16 gives 116 before constrainWidth applies packedSize;
    // layout then gets an empty map.
    val x = ConstraintsKt.constrainWidth(p1 + offsetX, packedSize)
    val y = ConstraintsKt.constrainHeight(p2 + offsetY, packedSize)
    return layoutInfo.layoutInfo.layout(x, y, emptyMap(), p3)
  }
}
